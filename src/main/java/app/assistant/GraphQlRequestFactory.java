/*
 * Builds a POST form request to the GraphQL endpoint and wraps it in a PreparedRequest, whose
 * constructor creates a call on callFactory. Headers are added in this order: the config's client
 * name as User-Agent, then extraHeaders, then the headers of requestParams. The form body holds an
 * optional access_token pair followed by every entry of formParams. execute only delegates to
 * buildRequest.
 */
package app.assistant;

import android.text.TextUtils;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class GraphQlRequestFactory implements RequestExecutor {

	public HttpClient callFactory;
	public final QueryKey config;

	public GraphQlRequestFactory(QueryKey config, HttpClient callFactory) {
		this.callFactory = callFactory;
		this.config = config;
	}

	public final PreparedRequest buildRequest(RequestParams requestParams, ImmutableMap formParams, ImmutableMap extraHeaders) {
		new RequestBuilder();
		RequestBuilder b = new RequestBuilder();
		b.url("https://graph.vr-platform.example/graphql");
		HeadersBuilder hb = new HeadersBuilder();

		if (!TextUtils.isEmpty(null)) {
			hb.add("Authorization", CommonUtils.concatTwoToString("OAuth ", null, ArrayLists.newStringBuilder()));
		}

		String cName = this.config.clientName;
		if (!TextUtils.isEmpty(cName)) {
			hb.add("User-Agent", cName);
		}

		Iterator itr = extraHeaders.entrySet().iterator();

		while (itr.hasNext()) {
			Map.Entry entry = MiscUtils.nextEntry(itr);
			hb.add(CommonHelpers.entryKey(entry), ArrayLists.entryValueString(entry));
		}

		itr = StringUtil.iteratorOf(((HeaderSource) requestParams).headers);

		while (itr.hasNext()) {
			Map.Entry entry = MiscUtils.nextEntry(itr);
			hb.add(CommonHelpers.entryKey(entry), ArrayLists.entryValueString(entry));
		}

		// namesAndValues stores each header as a name followed by its value, so half its length is
		// the header count; two headers give 4 / 2 = 2. The builder's headers are replaced only
		// when at least one header was added.
		if (new HeaderSet(hb).namesAndValues.length / 2 > 0) {
			b.headers = HeaderSet.copyHeaders(new HeaderSet(hb));
		}

		// keys and values are filled in step, so index i of each list forms one form field for
		// FormContent.
		ArrayList<String> keys = ArrayLists.newArrayList();
		ArrayList<String> values = ArrayLists.newArrayList();

		String pubKey = this.config.queryName;

		// The access_token field goes first, with the config's queryName as its value, and only
		// when that name is non-empty.
		if (!TextUtils.isEmpty(pubKey) && TextUtils.isEmpty(null)) {
			if (pubKey == null) {
				throw ArrayLists.nullPointerWith("value == null");
			}
			CommonHelpers.addParsedSegment("access_token", " \"':;<=>@[]^`{}|/\\?#&!$(),~", keys);
			CommonHelpers.addParsedSegment(pubKey, " \"':;<=>@[]^`{}|/\\?#&!$(),~", values);
		}

		itr = formParams.entrySet().iterator();

		while (itr.hasNext()) {
			Map.Entry entry = MiscUtils.nextEntry(itr);
			String name = CommonHelpers.entryKey(entry);
			String value = ArrayLists.entryValueString(entry);

			// A null name or value throws with that message before either list grows for the
			// entry.
			if (name == null) {
				throw ArrayLists.nullPointerWith("name == null");
			}
			if (value == null) {
				throw ArrayLists.nullPointerWith("value == null");
			}

			CommonHelpers.addParsedSegment(name, " \"':;<=>@[]^`{}|/\\?#&!$(),~", keys);
			CommonHelpers.addParsedSegment(value, " \"':;<=>@[]^`{}|/\\?#&!$(),~", values);
		}

		b.method("POST", new FormContent(keys, values));
		Request2 req = b.build();

		return new PreparedRequest(this, req);
	}

	@Override
	public final PreparedRequest execute(RequestParams requestParams, ImmutableMap formParams, ImmutableMap extraHeaders) {
		return this.buildRequest(requestParams, formParams, extraHeaders);
	}
}
