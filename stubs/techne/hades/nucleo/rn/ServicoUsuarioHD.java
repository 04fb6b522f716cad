// Stand-in for the Hades module interface techne.hades.nucleo.rn.ServicoUsuarioHD (not served by
// any registry): facts about a Hades user (HD_USUARIO).
package techne.hades.nucleo.rn;

import techne.data.DataMap;

public interface ServicoUsuarioHD {

	/** TRUE when the user exists with PRIVILEGIADO = 'S'; FALSE otherwise (also for an unknown user). */
	Boolean ehPrivilegiado(String usuario);

	boolean existeUsuario(String usuario);

	/** Map with key nome_usuario; empty when the user does not exist. */
	DataMap obterNomeUsuarioPeloCodigo(String usuario);

	/** A privileged user reaches every sector; any other only the sector of his HD_USUARIO row. */
	boolean verificaSeUsuarioPossuiAcessoAoSetor(String usuario, String setor);
}
