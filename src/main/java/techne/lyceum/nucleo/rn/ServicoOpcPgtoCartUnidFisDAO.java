package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cart_unid_fis;

/** 
 * Interface de serviço da tabela que relaciona opções de pagamento com a cateira de negociação e a unidade física: LY_OPC_PGTO_CART_UNID_FIS 
 */
public interface ServicoOpcPgtoCartUnidFisDAO extends IServicoDAO<Ly_opc_pgto_cart_unid_fis> {

	/**
	 * Lista as opções de pagamento, carteiras e unidade física.
	 * @return List<Ly_opc_pgto_cart_unid_fis>
	 */
	List<Ly_opc_pgto_cart_unid_fis> listar();

	/**
	 * Lista as opções de pagamento, carteira e unidades físicas disponíveis.
	 * @param codOpcao
	 * @param codCarteira
	 * @param codUnidadeFisica
	 * @param unidadeEnsino
	 * @return List<DataMap>
	 */
	List<DataMap> listarUnidadeFisicaGrid(String codOpcao, String codCarteira, String codUnidadeFisica,
			String unidadeEnsino);

	/**
	 * Lista os códigos das unidades de ensino.
	 * @param codUnidadeEnsino
	 * @return List<DataMap>
	 */
	List<DataMap> DROPlistaUnidadeFisica_UnidadeEnsino(String codUnidadeEnsino);

	/**
	 * Lista cursos por unidade física.
	 * @param codCurso
	 * @param codUnidadeFisica
	 * @return List<DataMap>
	 */
	List<DataMap> DROPlistaUnidadeFisica_Curso(String codCurso, String codUnidadeFisica);

	/**
	 * Lista as unidades físicas disponíveis.
	 * @param codUnidadeFisica
	 * @param unidadeEnsino
	 * @return List<DataMap>
	 */
	List<DataMap> DROPlistaUnidadeFisica_UnidadeFisica(String codUnidadeFisica, String unidadeEnsino);

	/**
	 * Lista os cursos com o seu respectivo código da unidade física.
	 * @param codUnidadeFisica
	 * @param codCurso
	 * @return List<DataMap>
	 */
	List<DataMap> listarDROPPRINCIPALCursos(String codUnidadeFisica, String codCurso);

}
