/*
 * Spring service that reads, checks and clears rows of LY_FLEX_FIELDS through the inherited
 * repository. obter fetches one row by table and field name, listar returns rows for one table or
 * for all tables, and listarTabelas returns the distinct table names. validarOperacao checks a
 * changed row against stored rows (via repeteOrdem and countTotal) and checks its list-of-values
 * SQL through testaQuery. alterarParaNull blanks a field's settings in place.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoFlexFieldsDAOBase;
import techne.lyceum.nucleo.tabela.Ly_flex_fields;
import techne.lyceum.util.TestaQueryImpl;

@Service("servicoFlexFieldsDAO")
public class ServicoFlexFieldsDAOImpl extends ServicoFlexFieldsDAOBase implements ServicoFlexFieldsDAO {

	/**
	 * Injected by Spring and used only to check sql_lista_valores against the declared value and
	 * description columns.
	 */
	@Autowired
	TestaQueryImpl testaQuery;
	
	@Override
	public Ly_flex_fields obter(String tabela, String campo) {
		// Both names are required and are checked before any query is built.
		Validacoes.validarCampoObrigatorio(tabela,  "Nome da Tabela");
		Validacoes.validarCampoObrigatorio(campo,  "Nome do Campo");
		
		DataMap param = new DataMap();
		param.put("tabela", tabela);
		param.put("campo", campo);
		
		String sql = "SELECT * FROM LY_FLEX_FIELDS WHERE TABELA = :tabela and FLEX_FIELD = :campo";
		
		// The table and field name pair is looked up as a single row, so a unique-result query is
		// used.
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_flex_fields.class);
	}

	@Override
	public List<Ly_flex_fields> listar(String tabela, QueryAttributes queryAttributes) {
		DataMap param = new DataMap();
		
		// With a table name, every row of that table is returned and queryAttributes is ignored.
		// Without one, all rows are returned and queryAttributes is passed on.
		if(!Validacoes.ehNullOuVazio(tabela)) {		
			String sql = "SELECT * FROM LY_FLEX_FIELDS WHERE TABELA = :tabela ORDER BY TABELA, FLEX_FIELD";
			param.put("tabela", tabela);			
			
			return getRepositorio().buscarSQLDTO(sql, param, Ly_flex_fields.class);
			
		} else {
			String sql = "SELECT * FROM LY_FLEX_FIELDS ORDER BY TABELA, FLEX_FIELD ";			
			
			return getRepositorio().buscarSQLDTO(sql, param, Ly_flex_fields.class, queryAttributes);
		}
	}
	
	@Override
	protected void validarOperacao(Ly_flex_fields entidadeVelha, Ly_flex_fields entidadeNova, OperacaoDAO operacao) {		
		// Only ALTERACAO is checked, and other operations pass with no validation.
		if(operacao.equals(OperacaoDAO.ALTERACAO)) {
			// Tamanho, nr_decimais and ordem_tela may be empty, but each must be numeric when
			// filled.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getTamanho()) && !Validacoes.ehNumerico(entidadeNova.getTamanho())) 
				throw new LyceumException(MensagemLyceum.get("ServicoFlexFieldsDAO.validarOperacao.tamanho.deve.ser.numerico"));
			
			if (!Validacoes.ehNullOuVazio(entidadeNova.getNr_decimais()) && !Validacoes.ehNumerico(entidadeNova.getNr_decimais())) 
				throw new LyceumException(MensagemLyceum.get("ServicoFlexFieldsDAO.validarOperacao.decimais.deve.ser.numerico"));
			
			if (!Validacoes.ehNullOuVazio(entidadeNova.getOrdem_tela()) && !Validacoes.ehNumerico(entidadeNova.getOrdem_tela()))
				throw new LyceumException(MensagemLyceum.get("ServicoFlexFieldsDAO.validarOperacao.ordem.deve.ser.numerioco"));	
			
			// A filled ordem_tela must lie between 1 and 40, must not be used by another row of
			// the same table, and must not exceed that table's row count. For example, a table
			// with 5 rows accepts 1 to 5 and rejects 6.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getOrdem_tela())) {
			int ordem = new Integer(entidadeNova.getOrdem_tela());
			
			if (ordem <= 0 || ordem > 40)
				throw new LyceumException(MensagemLyceum.get("ServicoFlexFieldsDAO.validarOperacao.ordem.maior.que.zero"));
						
			if (repeteOrdem(entidadeNova.getOrdem_tela(), entidadeNova.getId_flex_fields(), entidadeNova.getTabela())) 
				throw new LyceumException(MensagemLyceum.get("ServicoFlexFieldsDAO.validarOperacao.ordem.existente"));
			
			// The count covers every row of the table, including the one being altered.
			Object objeto = countTotal(entidadeNova.getTabela());
			
			int total = Integer.parseInt(objeto.toString());
			
			if (ordem > total) 					 
				throw new LyceumException(MensagemLyceum.get("ServicoFlexFieldsDAO.validarOperacao.ordem.maior.que.o.total"));									
			
			}
			// If either bound is filled, the type must be "Numérico" (compared ignoring case),
			// both bounds must be present, and the maximum must compare greater than the minimum.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getValor_minimo()) || !Validacoes.ehNullOuVazio(entidadeNova.getValor_maximo())) {
				if (!"Numérico".equalsIgnoreCase(entidadeNova.getTipo_dado()))
					throw new LyceumException(MensagemLyceum.get("ServicoFlexFieldsDAO.validarOperacao.valores.permite.tipo.numerico"));
				
				if (Validacoes.ehNullOuVazio(entidadeNova.getValor_minimo()) || Validacoes.ehNullOuVazio(entidadeNova.getValor_maximo()))
					throw new LyceumException(MensagemLyceum.get("ServicoFlexFieldsDAO.validarOperacao.fornecer.maximo.minimo"));
				
				if (entidadeNova.getValor_maximo().compareTo(entidadeNova.getValor_minimo()) <= 0) 
					throw new LyceumException(MensagemLyceum.get("ServicoFlexFieldsDAO.validarOperacao.maximo.maior.que.minimo"));
			}
			
			// Here the type comparison is case-sensitive.
			if (!"Numérico".equals(entidadeNova.getTipo_dado()) && !Validacoes.ehNullOuVazio(entidadeNova.getNr_decimais()))
				throw new LyceumException(MensagemLyceum.get("ServicoFlexFieldsDAO.validarOperacao.decimais.permitidas.quando.numerico"));				
			
			// A list-of-values SQL needs both the value and description column names. A non-empty
			// message from testaQuery is thrown as the error text.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getSql_lista_valores())) {
				if (Validacoes.ehNullOuVazio(entidadeNova.getCol_valor()) || Validacoes.ehNullOuVazio(entidadeNova.getCol_descr()))
					throw new LyceumException(MensagemLyceum.get("ServicoFlexFieldsDAO.validarOperacao.obrigatorio.valor.e.descricao"));

				List<String> colunas = new ArrayList<String>();
				colunas.add(entidadeNova.getCol_valor());
				colunas.add(entidadeNova.getCol_descr());
				
				String validaComando = testaQuery.validarSqlCommand(entidadeNova.getSql_lista_valores(),colunas);   
				if (!Validacoes.ehNullOuVazio(validaComando))
					throw new LyceumException(validaComando);				
			}
		}	
	}

	@Override
	public List<Ly_flex_fields> listarTabelas() {
		// Only TABELA is selected, so each returned object carries just the table name.
		String sql = "SELECT DISTINCT TABELA FROM LY_FLEX_FIELDS ORDER BY TABELA ";
		
		return getRepositorio().buscarSQLDTO(sql, Ly_flex_fields.class);
	}
	
	/**
	 * Returns true when a row of the same table with a different id already uses this screen
	 * order.
	 */
	private boolean repeteOrdem(String ordem, Long id, String tabela) {	
		String sql = "select 1 from LY_FLEX_FIELDS where TABELA = :tabela and ID_FLEX_FIELDS <> :id and ORDEM_TELA = :ordem ";
		DataMap param = new DataMap();
		param.put("ordem", ordem);
		param.put("id", id);		
		param.put("tabela", tabela);		
		
		
		return getRepositorio().existeRegistroSql(sql, param);
	}
	
	/**
	 * Returns the first column of the count query, and validarOperacao turns it into an int
	 * through toString.
	 */
	public Object countTotal(String tabela) {		
		String sql = "select COUNT(*) as CONTA from LY_FLEX_FIELDS where TABELA = :tabela ";
		DataMap param = new DataMap();
		param.put("tabela", tabela);
		
		return getRepositorio().buscaPrimeiroCampoSql(sql, param);
	}

	@Override
	public void alterarParaNull(String tabela, String flexfield) {
		// Does nothing when either name is null or empty.
		if (Validacoes.ehNullOuVazio(tabela) || Validacoes.ehNullOuVazio(flexfield)) 
			return;
		
		// Blanks every display and validation setting of the field, but keeps the row and its
		// TABELA and FLEX_FIELD keys.
		String sql = "update LY_FLEX_FIELDS set ORDEM_TELA = null, DESCRICAO_TELA = null, TIPO_DADO = null, TAMANHO = null, "
				   + "NR_DECIMAIS = null, VALOR_MAXIMO = null, VALOR_MINIMO = null, SQL_LISTA_VALORES = null, COL_VALOR = null, COL_DESCR = null "
				   + "where TABELA = :tabela and FLEX_FIELD = :flexfield ";
		
		DataMap param = new DataMap();
		param.put("tabela", tabela);
		param.put("flexfield", flexfield);
		
		getRepositorio().alteraDeletaSQL(sql, param);
		
	}
}
