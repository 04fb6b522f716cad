package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_ar_planos;

/**
 * Tabela: LY_AR_PLANOS<br>
 */
public interface ServicoArPlanosDAO extends IServicoDAO<Ly_ar_planos> {

	/**
	 * Lista um ou mais registros, de acordo com os critérios informados.
	 * @param ano		O ano desejado ou null
	 * @param periodo	O periodo desejado ou null
	 * @param tipo		O tipo desejado ou null
	 * @param user		O responsável pela emissão da guia ou null
	 * @param orderBy	O número da coluna que servirá de ordenação ou null
	 * @return			Um objeto do tipo List<Ly_ar_planos> ou null
	 */
	List<Ly_ar_planos> listar(Short ano, Byte periodo, String tipo, Short user, Byte orderBy);

	/**
	 * Executa a procedure ly_sp_gera_divida_ar e retorna o numero do parcelamento gerado
	 */
	Long executaProcedureGeraDividaAR(Long lancDebOriginal);
}
