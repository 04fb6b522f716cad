/*
 * Contract for linking Facebook user ids to person codes and for checking Facebook OAuth codes and
 * access tokens; ServicoFacebookImpl implements it.
 */
package techne.lyceum.nucleo.rn;

public interface ServicoFacebook {

	Long obterCodPessoaPorIdFacebook(String idFacebook);

	void cadastrarUsuarioFacebook(String idFacebook, Long codPessoa);

	boolean existeUsuarioFacebook(String idFacebook, Long codPessoa);

	String obterIdFacebookComAccessToken(String appUrl, String code);

	boolean autenticarAcessoFacebookPorAccessToken(String accessToken);

	boolean autenticarAcessoFacebookPorCode(String code);

}
