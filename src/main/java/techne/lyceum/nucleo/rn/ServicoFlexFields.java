/*
 * Contract for flex-field handling addressed by table and column: validating and converting
 * values, reading definitions and value lists, running list SQL, and filling descriptions on one
 * entity or a list of entities.
 */
package techne.lyceum.nucleo.rn;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import techne.data.DataMap;

public interface ServicoFlexFields {

	/**
	 * Returns a string, and ServicoFlPessoaDAOImpl stores that string in place of the value it
	 * passed.
	 */
	public String validarFlexField(String tabela, String flexField, String valor);
	public Type getType(String coluna);
	public DataMap obterDadosFlexField(String tabela, String flexField);
	public List<DataMap> listarValoresFlex(String tabela, String flexField);
	public List<DataMap> listarValoresFlexCentroDeCusto(String tabela, String flexField, String centroCusto, String natureza, String codigolanc);
	public String verificaEConverteDataCronosParaPadrao(String flexField, String tabela, String coluna);
	public Date verificaEConverteDataPadraoParaCronos(String flexField, String tabela, String coluna);
	public List<DataMap> listarFlexFields(String tabela);
	public String verificaSQLListaValoresEhCombo(DataMap flexField);
	public List<DataMap> executaSQL(String sql);
	public void obterDescricaoFlexFields(String nomeDaTabela, Object retorno);
	public void obterDescricaoFlexFields(String nomeDaTabela, List<?> entidades);
}
