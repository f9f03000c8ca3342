/*
 * Keeps a RecyclerView adapter's item list. When a new snapshot arrives, it either forces a full
 * rebind or diffs the old and new lists by node id and reports the result as batched insert,
 * remove, move and change notifications. applyDiffResult swaps in the new items first, because
 * calculateDiffAndNotify reads the new side through getItem. The diff splits ranges around snakes
 * found by forward and backward searches and pairs leftover equal ids as moves. It then walks the
 * runs from last to first, so each reported position is still valid when it is sent.
 */
package app.assistant;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class DiffingAdapter extends AdapterBase {
	/**
	 * Viewport size from the previous snapshot, compared with each new one to choose between a
	 * full rebind and a diff.
	 */
	public int lastWidth;
	public int lastHeight;
	public RecyclerView recyclerView;
	/**
	 * Current list, read as AdapterItem by getItem; applyDiffResult replaces it rather than
	 * editing it.
	 */
	public List items;
	public final AdapterConfig config;

	public DiffingAdapter(AdapterConfig config) {
		this.items = CommonHelpers.newArrayList();
		this.config = config;
		// Ids come from getItemId, which returns the node.id values the diff also matches on.
		setHasStableIds(true);
	}


	/**
	 * The size check is per scroll axis: a vertically scrolling layout rebinds fully only when
	 * height changes, and a horizontal one only when width changes.
	 */
	public void applyDiffResult(LayoutSnapshot result) {
		boolean widthChanged = BoolHelpers.isNotEqual(lastWidth, result.width);
		boolean heightChanged = BoolHelpers.isNotEqual(lastHeight, result.height);
		boolean shouldForceNotify = false;
		// With no RecyclerView or no layout manager, the lists are always diffed.
		if (recyclerView != null && recyclerView.mLayout != null) {
			shouldForceNotify = (recyclerView.mLayout.canScrollHorizontally() && widthChanged) ||
				(recyclerView.mLayout.canScrollVertically() && heightChanged);
		}

		// Sizes and items are stored before notifying, so the diff and any callbacks see the new
		// list; oldItems keeps the previous one.
		lastHeight = result.height;
		lastWidth = result.width;

		List oldItems = items;
		items = result.items;

		if (shouldForceNotify) {
			notifyDataSetChanged();
		} else {
			calculateDiffAndNotify(oldItems);
		}
	}

	/**
	 * Works in three phases over two int arrays: find matching diagonal runs, mark matches and
	 * moves per position, then send notifications from back to front. vForward and vBackward first
	 * hold the furthest x reached on each diagonal, and are later refilled as per-index status
	 * words.
	 */
	private void calculateDiffAndNotify(List oldItems) {
		int oldSize = oldItems.size();
		int newSize = items.size();

		// Diffing algorithm variables
		List<DiagonalRun> snakes = CommonHelpers.newArrayList();
		// Work stack of unresolved sub-ranges; it is processed last in, first out, so the suffix
		// of each split is handled before its prefix.
		List<DiffRange> stack = CommonHelpers.newArrayList();
		DiffRange initialRange = new DiffRange(0);
		initialRange.oldStart = 0;
		initialRange.oldEnd = oldSize;
		initialRange.newStart = 0;
		initialRange.newEnd = newSize;
		stack.add(initialRange);

		// The arrays are odd-sized, with diagonal k stored at k + initialMid. Example: oldSize 3
		// and newSize 2 give max 6, mid 7 and initialMid 3, so k from -3 to 3 maps to 0..6.
		// Because mid is at least oldSize + newSize + 1, the same arrays can later be indexed by
		// any old or new position.
		int max = oldSize + newSize + 1;
		int mid = ((max / 2) * 2) + 1;
		int initialMid = mid / 2;

		int[] vForward = new int[mid];
		int[] vBackward = new int[mid];

		// Pool of finished DiffRange objects, reused whenever a split needs a new one.
		List<DiffRange> reusableEntries = CommonHelpers.newArrayList();

		while (!stack.isEmpty()) {
			DiffRange range = (DiffRange) MiscHelpers.removeLast(stack);
			boolean split = false;
			// A range with an empty side needs no search: what is left is only inserts or only
			// removals, which dispatch reads from the gaps between runs.
			if (range.oldEnd - range.oldStart >= 1 && (range.newEnd - range.newStart) >= 1) {
				int numRemoved = range.oldEnd - range.oldStart;
				int numAdded = range.newEnd - range.newStart;
				// Round limit, half the combined length rounded up; e.g. 3 removed plus 2 added
				// gives 3 rounds, d = 0..2.
				int maxOps = (numRemoved + numAdded + 1) / 2;

				// Seeds diagonal 1, so at d = 0 diagonal 0 starts at x = oldStart going forward
				// and at x = oldEnd going backward.
				vForward[initialMid + 1] = range.oldStart;
				vBackward[initialMid + 1] = range.oldEnd;

				for (int d = 0; d < maxOps; d++) {
					// Try forward pass
					int forwardDiff = (range.oldEnd - range.oldStart) - (range.newEnd - range.newStart);
					// The parity of the size difference decides which pass may detect the overlap:
					// the forward pass on odd, the backward pass on even.
					boolean oddForward = BoolHelpers.isEqual(Math.abs(forwardDiff) % 2, 1);
					int forwardK = -d;
					int forwardStart = forwardK;
					SnakePath bestPoint = null;

					while (forwardK <= d) {
						int currentX, trackBack;
						// Step down from k+1 (insertion, x unchanged) when it reached further;
						// otherwise step right from k-1 (removal, x+1). The lowest diagonal can
						// only come from k+1, and the highest only from k-1.
						if (forwardK == forwardStart || (forwardK != d && vForward[forwardK + 1 + initialMid] > vForward[forwardK - 1 + initialMid])) {
							trackBack = vForward[forwardK + 1 + initialMid];
							currentX = trackBack;
						} else {
							trackBack = vForward[forwardK - 1 + initialMid];
							currentX = trackBack + 1;
						}
						// y follows from x and the diagonal: y - newStart = (x - oldStart) - k.
						int currentY = range.newStart + (currentX - range.oldStart) - forwardK;
						// The y before the last step: one less after a down step, the same after a
						// right step, and at d = 0 there is no step; it becomes the snake's start.
						int lastY = d != 0 ? (currentX == trackBack ? currentY - 1 : currentY) : currentY;

						// Slides along the diagonal while ids match; only node.id is compared, and
						// content is checked later.
						while (currentX < range.oldEnd && currentY < range.newEnd &&
							((AdapterItem) oldItems.get(currentX)).node.id == getItem(this, currentY).node.id) {
							currentX++;
							currentY++;
						}
						vForward[forwardK + initialMid] = currentX;

						// Check for overlap with backward pass
						if (oddForward && forwardDiff - forwardK <= d - 1 && forwardDiff - forwardK >= forwardStart + 1 &&
							vBackward[(forwardDiff - forwardK) + initialMid] <= currentX) {
							// The paths met on this diagonal, so the snake runs from (trackBack,
							// lastY) to (currentX, currentY).
							bestPoint = new SnakePath();
							bestPoint.endX = currentX;
							bestPoint.endY = currentY;
							bestPoint.startX = trackBack;
							bestPoint.startY = lastY;
							bestPoint.reversed = false;
							break;
						}
						forwardK += 2;
					}

					if (bestPoint != null) {
						int snakeLengthX = bestPoint.endX - bestPoint.startX;
						int snakeLengthY = bestPoint.endY - bestPoint.startY;
						int diagonalLength = Math.min(snakeLengthX, snakeLengthY);

						if (diagonalLength > 0) {
							// The shorter span is the diagonal, and one extra step is skipped on
							// the longer side. Example: start (2,3) and end (5,7) give an x span
							// of 3 and a y span of 4, so the diagonal is 3 and the run starts at
							// (2,4).
							int resultX = snakeLengthY == snakeLengthX || bestPoint.reversed || snakeLengthY > snakeLengthX ? bestPoint.startX : bestPoint.startX + 1;
							int resultY = snakeLengthY != snakeLengthX && !bestPoint.reversed && snakeLengthY > snakeLengthX ? bestPoint.startY + 1 : bestPoint.startY;
							snakes.add(new DiagonalRun(resultX, resultY, diagonalLength));
						}

						// The prefix before the snake goes on the stack as a new or pooled range,
						// and the current range is reused for the suffix after it.
						DiffRange rangeA = reusableEntries.isEmpty() ? new DiffRange(0) : (DiffRange) MiscHelpers.removeLast(reusableEntries);
						rangeA.oldStart = range.oldStart;
						rangeA.newStart = range.newStart;
						rangeA.oldEnd = bestPoint.startX;
						rangeA.newEnd = bestPoint.startY;
						stack.add(rangeA);

						range.oldEnd = range.oldEnd;
						range.newEnd = range.newEnd;
						range.oldStart = bestPoint.endX;
						range.newStart = bestPoint.endY;
						stack.add(range);
						split = true;
						break;
					}

					// Try backward pass if forward didn't find overlap
					int backwardDiff = (range.oldEnd - range.oldStart) - (range.newEnd - range.newStart);
					boolean evenBackward = BoolHelpers.isZero(backwardDiff % 2);
					int backwardBound = -d;

					// Mirror of the forward pass from the range end: x decreases, and k+1 is
					// chosen when it reached further back, meaning a smaller x.
					for (int k = backwardBound; k <= d; k += 2) {
						int currentX, trackBack;
						if (k == backwardBound || (k != d && vBackward[k + 1 + initialMid] < vBackward[k - 1 + initialMid])) {
							trackBack = vBackward[k + 1 + initialMid];
							currentX = trackBack;
						} else {
							trackBack = vBackward[k - 1 + initialMid];
							currentX = trackBack - 1;
						}
						// y from x and k, measured from the end: newEnd - y = (oldEnd - x) - k.
						int currentY = range.newEnd - ((range.oldEnd - currentX) - k);
						int lastY = (d != 0 && currentX == trackBack) ? currentY + 1 : currentY;

						// Slides back while the items just before (x, y) share an id.
						while (currentX > range.oldStart && currentY > range.newStart &&
							((AdapterItem) oldItems.get(currentX - 1)).node.id == getItem(this, currentY - 1).node.id) {
							currentX--;
							currentY--;
						}
						vBackward[k + initialMid] = currentX;

						// Check for overlap with forward pass
						if (evenBackward && backwardDiff - k >= backwardBound && backwardDiff - k <= d &&
							vForward[backwardDiff - k + initialMid] >= currentX) {
							// Start and end swap for the backward pass; reversed keeps the run at
							// the start point without a shift.
							bestPoint = new SnakePath();
							bestPoint.endX = trackBack;
							bestPoint.endY = lastY;
							bestPoint.startX = currentX;
							bestPoint.startY = currentY;
							bestPoint.reversed = true;
							break;
						}
					}

					if (bestPoint != null) {
						int snakeLengthX = bestPoint.endX - bestPoint.startX;
						int snakeLengthY = bestPoint.endY - bestPoint.startY;
						int diagonalLength = Math.min(snakeLengthX, snakeLengthY);

						if (diagonalLength > 0) {
							int resultX = snakeLengthY == snakeLengthX || bestPoint.reversed || snakeLengthY > snakeLengthX ? bestPoint.startX : bestPoint.startX + 1;
							int resultY = snakeLengthY != snakeLengthX && !bestPoint.reversed && snakeLengthY > snakeLengthX ? bestPoint.startY + 1 : bestPoint.startY;
							snakes.add(new DiagonalRun(resultX, resultY, diagonalLength));
						}

						DiffRange rangeA = reusableEntries.isEmpty() ? new DiffRange(0) : (DiffRange) MiscHelpers.removeLast(reusableEntries);
						rangeA.oldStart = range.oldStart;
						rangeA.newStart = range.newStart;
						rangeA.oldEnd = bestPoint.startX;
						rangeA.newEnd = bestPoint.startY;
						stack.add(rangeA);

						range.oldEnd = range.oldEnd;
						range.newEnd = range.newEnd;
						range.oldStart = bestPoint.endX;
						range.newStart = bestPoint.endY;
						stack.add(range);
						split = true;
						break;
					}
				}
			}
			// Ranges that were not split, whether one side was empty or no overlap was found,
			// return to the pool.
			if (!split) {
				reusableEntries.add(range);
			}
		}

		// Mark items that stay on a diagonal
		Collections.sort(snakes, DiagonalComparators.comparator);
		// Cleared because the arrays now become status words: (otherIndex << 4) | flag, kept per
		// old index in vForward and per new index in vBackward, where 0 means unmatched.
		Arrays.fill(vForward, 0);
		Arrays.fill(vBackward, 0);

		// Sentinels: a zero-length run at the origin if no run starts there, and one at (oldSize,
		// newSize), so the gaps before the first real run and after the last are also visited.
		if (snakes.isEmpty() || snakes.get(0).oldPos != 0 || snakes.get(0).newPos != 0) {
			snakes.add(0, new DiagonalRun(0, 0, 0));
		}
		snakes.add(new DiagonalRun(oldSize, newSize, 0));

		for (DiagonalRun snake : snakes) {
			for (int j = 0; j < snake.size; j++) {
				int oldIndex = snake.oldPos + j;
				int newIndex = snake.newPos + j;
				AdapterItem oldItem = (AdapterItem) oldItems.get(oldIndex);
				AdapterItem newItem = getItem(this, newIndex);

				// Update metadata
				ItemChangeTracker metadata = ((TrackingAdapter) this).changeTracker;
				boolean contentSame;
				if (metadata != null) {
					boolean same = Checks.areEqual(oldItem, newItem);
					contentSame = oldItem.isContentSame(newItem);
					ItemRecord metadataFlags = (ItemRecord) metadata.records.getRecord(oldItem.node.id);
					if (metadataFlags != null) {
						if (!metadataFlags.locked) {
							if (metadataFlags.before == null) {
								metadataFlags.before = oldItem;
							}
							metadataFlags.after = newItem;
							metadataFlags.matched = same;
						} else {
							if (contentSame) {
								NodeHelpers.markDirty(metadata.target);
							}
							metadataFlags.matched = !contentSame;
						}
					}
				} else {
					contentSame = oldItem.isContentSame(newItem);
				}
				// The low four bits hold the flag; dispatch treats the value 2 there as changed in
				// place.
				int flag = CommonHelpers.toChangeFlag(contentSame ? 1 : 0);
				vForward[oldIndex] = (newIndex << 4) | flag;
				vBackward[newIndex] = (oldIndex << 4) | flag;
			}
		}

		// Find moved items that are not on a diagonal
		int xIndex = 0;
		// xIndex visits only old positions in the gaps between runs, and each unmatched one is
		// searched for among the unmatched new positions in the gaps.
		for (DiagonalRun snake : snakes) {
			while (xIndex < snake.oldPos) {
				if (vForward[xIndex] == 0) {
					// The first unmatched new position with the same id wins, so duplicate ids
					// pair up in list order; at worst the cost grows with the old gap size times
					// the new gap size.
					int y = 0;
					search:
					for (int s = 0, count = snakes.size(); s < count; s++) {
						DiagonalRun nextSnake = snakes.get(s);
						for (; y < nextSnake.newPos; y++) {
							if (vBackward[y] == 0 && ((AdapterItem) oldItems.get(xIndex)).node.id == getItem(this, y).node.id) {
								AdapterItem oldItem = (AdapterItem) oldItems.get(xIndex);
								AdapterItem newItem = getItem(this, y);

								// Update metadata
								ItemChangeTracker metadata = ((TrackingAdapter) this).changeTracker;
								boolean contentSame;
								if (metadata != null) {
									boolean same = Checks.areEqual(oldItem, newItem);
									contentSame = oldItem.isContentSame(newItem);
									ItemRecord metadataFlags = (ItemRecord) metadata.records.getRecord(oldItem.node.id);
									if (metadataFlags != null) {
										if (!metadataFlags.locked) {
											if (metadataFlags.before == null) {
												metadataFlags.before = oldItem;
											}
											metadataFlags.after = newItem;
											metadataFlags.matched = same;
										} else {
											if (contentSame) {
												NodeHelpers.markDirty(metadata.target);
											}
											metadataFlags.matched = !contentSame;
										}
									}
								} else {
									contentSame = oldItem.isContentSame(newItem);
								}
								// 8: moved without change, 4: moved and changed
								int flag = contentSame ? 8 : 4;
								vForward[xIndex] = (y << 4) | flag;
								vBackward[y] = (xIndex << 4) | flag;

								break search;
							}
						}
						// Skips this run's new positions, which are already matched.
						y = nextSnake.newPos + nextSnake.size;
					}
				}
				xIndex++;
			}
			xIndex = snake.oldPos + snake.size;
		}

		// Dispatch changes in reverse order, batching consecutive ones
		// lastType: 0 none, 1 insert, 2 remove, 3 change
		ArrayDeque<PendingMove> moves = new ArrayDeque<>();
		// Walking from the end keeps every position before posX at its old index, so posX can be
		// reported directly; currentSize follows the adapter's count as removals and inserts are
		// sent.
		int posX = oldSize;
		int posY = newSize;
		int currentSize = oldSize;
		int lastType = 0;
		int lastPosition = -1;
		int lastCount = -1;

		for (int j = snakes.size() - 1; j >= 0; j--) {
			DiagonalRun snake = snakes.get(j);
			int x2 = snake.size + snake.oldPos;
			int y2 = snake.size + snake.newPos;

			// Check removals and moves out of the old list
			while (posX > x2) {
				posX--;
				int type = vForward[posX];
				// A moved item either completes a move already queued by its insert side or queues
				// itself. Offsets are counted from the list end, because every later operation
				// happens at a lower position.
				if ((type & 12) != 0) {
					PendingMove move = removeMatchingMove(moves, type >> 4, false);
					if (move != null) {
						// Example: currentSize 10 and offset 3 give updatePos 7, so the item moves
						// from posX to 6.
						int updatePos = currentSize - move.offset;
						// Any pending batch is flushed first, so notifications keep their order.
						if (lastType != 0) {
							if (lastType != 1) {
								if (lastType != 2) {
									notifyItemRangeChanged(lastPosition, lastCount, null);
								} else {
									notifyItemRangeRemoved(lastPosition, lastCount);
								}
							} else {
								notifyItemRangeInserted(lastPosition, lastCount);
							}
							lastType = 0;
						}
						notifyItemMoved(posX, updatePos - 1);
						// A moved and changed item is also queued as a one-item change at its new
						// position.
						if ((type & 4) != 0) {
							lastPosition = updatePos - 1;
							lastCount = 1;
							lastType = 3;
						}
						continue;
					}
					PendingMove move2 = new PendingMove();
					move2.position = posX;
					// Counts the items after posX; e.g. currentSize 10 and posX 6 give 3.
					move2.offset = (currentSize - posX) - 1;
					move2.isAdd = true;
					moves.add(move2);
					continue;
				}
				// Removals merge while walking back: a batch at 5 absorbs posX 4 and becomes
				// position 4, count 2.
				if (lastType == 2) {
					if (lastPosition >= posX && lastPosition <= posX + 1) {
						lastCount++;
						lastPosition = posX;
					} else {
						notifyItemRangeRemoved(lastPosition, lastCount);
						lastPosition = posX;
						lastCount = 1;
						lastType = 2;
					}
				} else {
					if (lastType != 0) {
						if (lastType == 1) {
							notifyItemRangeInserted(lastPosition, lastCount);
						} else if (lastType != 2) {
							notifyItemRangeChanged(lastPosition, lastCount, null);
						} else {
							notifyItemRangeRemoved(lastPosition, lastCount);
						}
					}
					lastPosition = posX;
					lastCount = 1;
					lastType = 2;
				}
				currentSize--;
			}

			// Check inserts.
			while (posY > y2) {
				posY--;
				int newPosition = vBackward[posY];
				if ((newPosition & 12) != 0) {
					PendingMove pos = removeMatchingMove(moves, newPosition >> 4, true);
					if (pos == null) {
						PendingMove move = new PendingMove();
						move.position = posY;
						// Here the offset counts the items after the insertion point posX.
						move.offset = currentSize - posX;
						move.isAdd = false;
						moves.add(move);
						continue;
					}
					int updatePos = currentSize - pos.offset - 1;
					if (lastType != 0) {
						if (lastType != 1) {
							if (lastType != 2) {
								notifyItemRangeChanged(lastPosition, lastCount, null);
							} else {
								notifyItemRangeRemoved(lastPosition, lastCount);
							}
						} else {
							notifyItemRangeInserted(lastPosition, lastCount);
						}
						lastType = 0;
					}
					notifyItemMoved(updatePos, posX);
					if ((newPosition & 4) != 0) {
						lastPosition = posX;
						lastCount = 1;
						lastType = 3;
					}
					continue;
				}
				// Every insert in one gap uses the same posX, so they merge: three inserts at posX
				// 2 become one insert of 3 at 2.
				if (lastType == 1) {
					if (posX >= lastPosition && posX <= lastPosition + lastCount) {
						lastCount++;
						lastPosition = Math.min(posX, lastPosition);
					} else {
						notifyItemRangeInserted(lastPosition, lastCount);
						lastPosition = posX;
						lastCount = 1;
						lastType = 1;
					}
				} else {
					if (lastType != 0) {
						if (lastType != 2) {
							notifyItemRangeChanged(lastPosition, lastCount, null);
						} else {
							notifyItemRangeRemoved(lastPosition, lastCount);
						}
					}
					lastPosition = posX;
					lastCount = 1;
					lastType = 1;
				}
				currentSize++;
			}

			// Last pass: dispatch updates
			int xstart = snake.oldPos;
			for (int kj = 0; kj < snake.size; kj++) {
				if ((vForward[xstart] & 15) == 2) {
					if (lastType == 3) {
						// Example: a batch at 5 with count 2 covers 5..6; xstart 4 gives position
						// 4 and count max(7, 5) - 4 = 3.
						int updateEnd = lastPosition + lastCount;
						if (xstart <= updateEnd && xstart + 1 >= lastPosition) {
							lastPosition = Math.min(xstart, lastPosition);
							lastCount = Math.max(updateEnd, xstart + 1) - lastPosition;
						} else {
							notifyItemRangeChanged(lastPosition, lastCount, null);
							lastPosition = xstart;
							lastCount = 1;
							lastType = 3;
						}
					} else {
						if (lastType != 0) {
							if (lastType != 1) {
								notifyItemRangeRemoved(lastPosition, lastCount);
							} else {
								notifyItemRangeInserted(lastPosition, lastCount);
							}
						}
						lastPosition = xstart;
						lastCount = 1;
						lastType = 3;
					}
				}
				xstart++;
			}
			// Continue with the gap before this run.
			posX = snake.oldPos;
			posY = snake.newPos;
		}

		// Dispatch final results
		if (lastType != 0) {
			if (lastType != 1) {
				if (lastType != 2) {
					notifyItemRangeChanged(lastPosition, lastCount, null);
					return;
				}
				notifyItemRangeRemoved(lastPosition, lastCount);
				return;
			}
			notifyItemRangeInserted(lastPosition, lastCount);
		}
	}
	
	@Override
	public final int getItemCount() {
		return items.size();
	}

	@Override
	public final long getItemId(int position) {
		// Reports node.id, the same key the diff matches items by.
		AdapterItem item = getItem(this, position);
		return item.node.id;
	}

    /**
     * Reads the current items; during a diff that is already the new list.
     */
    public static AdapterItem getItem(DiffingAdapter adapter, int position) {
        return (AdapterItem) adapter.items.get(position);
    }

	/**
	 * Removes the first queued move with this position and side. Each entry queued after it has
	 * its offset lowered by one when isAdd is true and raised by one otherwise. Returns null and
	 * changes nothing when no entry matches.
	 */
	public static PendingMove removeMatchingMove(Collection moves, int position, boolean isAdd) {
		Iterator<PendingMove> iterator = moves.iterator();
		PendingMove move = null;

		while (iterator.hasNext()) {
			PendingMove currentMove = iterator.next();
			if (currentMove.position == position && currentMove.isAdd == isAdd) {
				move = currentMove;
				iterator.remove();
				break;
			}
		}

		// Shift the moves queued after the removed one
		while (iterator.hasNext()) {
			PendingMove currentMove = iterator.next();
			currentMove.offset = isAdd ? currentMove.offset - 1 : currentMove.offset + 1;
		}

		return move;
	}
}
