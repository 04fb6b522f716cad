package techne.lyceum.nucleo.constantes;

/**
 * A forma como um serviço será cobrado. Pode ser <em>Por Requerimento</em> que
 * significa que de acordo com a solicitação de requerimento poderá gerar uma
 * ou mais cobranças distintas. Para <em>Por Quantidade</em> a solicitações, OS
 * e cobranças será realizada com base na quantidade de serviços selecionada.
 */
public class TipoServico {

	public static final String PorRequerimento = "Por Requerimento";

	public static final String PorQuantidade = "Por Quantidade";

	public static boolean ehValido(String valor) {

		if (valor == null) {
			return false;
		}
		// Null returns false. Either label matches ignoring case but needs the inner space, so
		// "PorQuantidade" is rejected.
		if (!valor.equalsIgnoreCase(PorRequerimento) && !valor.equalsIgnoreCase(PorQuantidade)) {
			return false;
		}
		return true;
	}
}
