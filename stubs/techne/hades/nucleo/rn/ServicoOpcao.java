// Stand-in for the Hades module interface techne.hades.nucleo.rn.ServicoOpcao (not served by any
// registry): option values per system and group (HD_OPCOES_ITENS: SIS, GRUPO, OPCAO, VALOR).
package techne.hades.nucleo.rn;

import java.math.BigDecimal;

public interface ServicoOpcao {

	/** Value of the option, or null when it is not configured. */
	String obterValorOpcaoString(String sistema, String grupo, String opcao);

	/** Value of the option as a number, or null when it is not configured or blank. */
	BigDecimal obterValorOpcaoNumerico(String sistema, String grupo, String opcao);
}
