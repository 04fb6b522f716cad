package techne.lyceum.nucleo.rn;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import techne.data.DataMap;

/**
 * Flex-field metadata and checks, addressed by table and column names such as "LY_FL_PESSOA" and
 * "FL_FIELD_01".
 */
public interface ServicoFlexFields {

	/**
	 * ServicoFlPessoaDAOImpl stores the returned string in place of the value it passed in.
	 */
	public String validarFlexField(String tabela, String campo, String valor);
	public Type getType(String coluna);
	public DataMap obterDadosFlexField(String tabela, String coluna);
	public List<DataMap> listarValoresFlex(String tabela, String coluna);
	public List<DataMap> listarValoresFlexCentroDeCusto(String tabela, String coluna, String codEmpresa, String codFilial, String codCentroCusto);
	public String verificaEConverteDataCronosParaPadrao(String data, String tabela, String coluna);
	public Date verificaEConverteDataPadraoParaCronos(String data, String tabela, String coluna);
	public List<DataMap> listarFlexFields(String tabela);
	public String verificaSQLListaValoresEhCombo(DataMap map);
	public List<DataMap> executaSQL(String query);
	public void obterDescricaoFlexFields(String tabela, Object entidade);
	public void obterDescricaoFlexFields(String tabela, List<?> entidades);
}
