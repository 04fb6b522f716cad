/*
 * Validates and queries LY_EVENTO_CURSO rows on top of the base service. validarOperacao runs the
 * insert and update rules. A stored SQL query must pass TestaQueryImpl, the start date may not be
 * after the end date, and the query, filter type or filter value become mandatory in certain
 * combinations. The listing methods build SQL with optional named-parameter filters and hand it to
 * the base repository. inserirNaMao runs the base hooks and validations itself, in a fixed order,
 * then writes the row with an explicit INSERT and stores the returned key in seq_evento.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoEventoCursoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_evento_curso;
import techne.lyceum.util.TestaQueryImpl;
import techne.lyceum.util.Validacoes;

@Service("servicoEventoCursoDAO")
public class ServicoEventoCursoDAOImpl extends ServicoEventoCursoDAOBase implements ServicoEventoCursoDAO {

	/**
	 * Checks free SQL text and returns an error message; null or empty is read below as no error.
	 */
	@Autowired
	TestaQueryImpl testaQuery;

	/**
	 * Only insert and update are checked; any other operation passes unchanged. The first failed
	 * rule throws LyceumException with a message key, so later rules are not reached.
	 */
	@Override
	protected void validarOperacao(Ly_evento_curso entidadeVelha, Ly_evento_curso entidadeNova, OperacaoDAO operacao) {

		// Em caso de alteração ou inserção
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {

			// Se o query não for vazio e for !=null
			if (!Validacoes.ehNullOuVazio(entidadeNova.getQuery())) {
				List<String> colunas = new ArrayList<String>();
				// The column list starts empty and is handed to the checker; only the returned
				// error string is used here.
				String erro = testaQuery.validarSqlCommand(entidadeNova.getQuery(), colunas);
				// Se existir algum erro na query
				if (!Validacoes.ehNullOuVazio(erro)) {
					throw new LyceumException(erro);
				}
			}
			
			if(!Validacoes.ehNullOuVazio(entidadeNova.getDt_fim()) && 
					!Validacoes.ehNullOuVazio(entidadeNova.getDt_inicio())) {
				// compareTo above zero means the start is after the end, so equal dates are
				// accepted; a start and end on the same day passes.
				if(entidadeNova.getDt_inicio().compareTo(entidadeNova.getDt_fim())>0) {
					// Data fim deve ser maior que a data de inicio
					throw new LyceumException(MensagemLyceum.get("ServicoEventoCursoDAO.validarOperacao.data.inicio.maior.que.o.fim"));
				}
			}
			
			// Only an exact uppercase S makes the query mandatory, while the later N check ignores
			// case.
			if("S".equals(entidadeNova.getUsa_query()) && Validacoes.ehNullOuVazio(entidadeNova.getQuery())){
				throw new LyceumException(MensagemLyceum.get("ServicoEventoCursoDAO.validarOperacao.query.obrigatorio"));
			}
			
			//valida o campo tipo do filtro se for os valores
			if(!Validacoes.ehNullOuVazio(entidadeNova.getEvento()) && Validacoes.ehNullOuVazio(entidadeNova.getTipo_filtro())){
				// For these event codes a filter type is required whenever the event is set.
				if("15".equals(entidadeNova.getEvento()) || "6".equals(entidadeNova.getEvento()) ||
						"18".equals(entidadeNova.getEvento()) || "7".equals(entidadeNova.getEvento()) ||
						"19".equals(entidadeNova.getEvento()) ||"1".equals(entidadeNova.getEvento()) ){
					throw new LyceumException(MensagemLyceum.get("ServicoEventoCursoDAO.validarOperacao.tipo.filtro.obrigatorio"));
				}
			}
			
			// A filter value is required only when a filter type is set and usa_query is N in any
			// case; with S or no flag the value may stay empty.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getTipo_filtro()) &&
					"N".equalsIgnoreCase(entidadeNova.getUsa_query()) && 
					Validacoes.ehNullOuVazio(entidadeNova.getValor_filtro()) ){
				throw new LyceumException(MensagemLyceum.get("ServicoEventoCursoDAO.validarOperacao.valor.filtro.obrigatorio"));
			}
		}
	}

	@Override
	public List<Ly_evento_curso> listarEventoCurso(String curso, String ano, String periodo) {
		
		// WHERE 1=1 lets each optional filter below be appended with AND. The join to LY_EVENTO
		// adds the event description to every row.
		String sql = " SELECT DISTINCT EC.*, E.DESCRICAO as descricao FROM LY_EVENTO_CURSO EC"
		           + " INNER JOIN LY_EVENTO E ON E.EVENTO = EC.EVENTO"
		           + " INNER JOIN VW_CURSO VC ON VC.CURSO = EC.CURSO"
		           + " WHERE 1=1 ";
		
		DataMap params = new DataMap();
		
		// Null or empty arguments add no condition, so calling with all three empty lists every
		// course event; with curso set and ano empty, rows are filtered by course only.
		if(!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND EC.CURSO = :curso ";
			params.put("curso", curso);
		}
		if(!Validacoes.ehNullOuVazio(ano)) {
			sql += " AND EC.ANO = :ano ";
			params.put("ano", ano);
		}
		if(!Validacoes.ehNullOuVazio(periodo)) {
			sql += " AND EC.PERIODO = :periodo ";
			params.put("periodo", periodo);
		}
		sql+=" ORDER BY EC.EVENTO ";
		
		// Rows are mapped into Ly_evento_curso objects using the named parameters collected above.
		return this.getRepositorio().buscarSQLDTO(sql, params, Ly_evento_curso.class);
	
	}

	@Override
	public List<DataMap> listarEventos(String codEvento, String nomeEvento) {
		
		String sql = " SELECT EVENTO, DESCRICAO FROM LY_EVENTO WHERE 1=1 ";
		
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(codEvento)) {
			sql += " AND EVENTO = :codEvento ";
			params.put("codEvento", codEvento);
		}
		if(!Validacoes.ehNullOuVazio(nomeEvento)) {
			sql += " AND DESCRICAO like :nomeEvento ";
			// The name is wrapped in % for a substring match, so "prov" finds any description that
			// contains it.
			params.put("nomeEvento", "%"+nomeEvento+"%");
		}
		
		return this.getRepositorio().buscarSqlMap(sql, params);
		
	}

	@Override
	public List<DataMap> listarValoresFiltro(String tipoFiltro) {
		
		// A null or empty type, or a type not named below, yields an empty list and runs no query.
		if(!Validacoes.ehNullOuVazio(tipoFiltro)){
			String sql = null;
			// Types match ignoring case. Each query aliases its columns as item and descricao, so
			// callers read the same shape for every type.
			if(tipoFiltro.equalsIgnoreCase("Disciplina")){
				sql = " SELECT DISTINCT DISCIPLINA AS item, (DISCIPLINA + ' - ' + NOME) as descricao From LY_DISCIPLINA ORDER BY DISCIPLINA ";
			}else if(tipoFiltro.equalsIgnoreCase("Classificacao prova")){
				sql = " SELECT ITEM as item, ITEM as descricao FROM ITEMTABELA WHERE TAB = 'CLASSIFICACAO_PROVA' ORDER BY ITEM ";
			}else if(tipoFiltro.equalsIgnoreCase("Serviço")){
				sql = " SELECT DISTINCT SERVICO as item, SERVICO + ' - ' + DESCRICAO as descricao FROM LY_TABELA_SERVICOS ORDER BY SERVICO ";
			}else if(tipoFiltro.equalsIgnoreCase("Frequencia")){
				sql = " SELECT DISTINCT FREQ as item, DESCRICAO as descricao FROM LY_FREQ ORDER BY freq ";
			}else if(tipoFiltro.equalsIgnoreCase("Prova")){
				sql = " SELECT DISTINCT PROVA as item, NOME as descricao FROM LY_PROVA ORDER BY PROVA ";
			}else{
				return new ArrayList<DataMap>();
			}
			
			return this.getRepositorio().buscarSqlMap(sql);	
		}
		
		return new ArrayList<DataMap>();
		
	}

	@Override
	public Ly_evento_curso inserirNaMao(Ly_evento_curso entidadeNova) {
		
		// Runs the same hooks and checks as a base insert, in this order, so a failed rule throws
		// before any SQL is built.
		preOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarCampos(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarPrimaryKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarUniqueKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarForeignKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarReferencias(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);

		String sql = 
			" INSERT INTO LY_EVENTO_CURSO"+
			"(EVENTO,CURSO,ANO,PERIODO,DT_INICIO,DT_FIM,TIPO_FILTRO,VALOR_FILTRO,USA_QUERY,QUERY,SUBPERIODO) "+
			" VALUES "+
			"(:evento,:curso,:ano,:periodo,:dtinicio,:dtfim,:tipofiltro,:valorfiltro,:usaquery,:query,:subperiodo) ";

		// Keys match the named parameters of the INSERT above.
		Map<String,Object> param = new HashMap<String,Object>();

		param.put("evento", entidadeNova.getEvento());
		param.put("curso", entidadeNova.getCurso());
		param.put("ano", entidadeNova.getAno());
		param.put("periodo", entidadeNova.getPeriodo());
		param.put("dtinicio", entidadeNova.getDt_inicio());
		param.put("dtfim", entidadeNova.getDt_fim());
		param.put("tipofiltro", entidadeNova.getTipo_filtro());
		param.put("valorfiltro", entidadeNova.getValor_filtro());
		param.put("usaquery", entidadeNova.getUsa_query());
		param.put("query", entidadeNova.getQuery());
		param.put("subperiodo", entidadeNova.getSubperiodo());

		posOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);

		// executaInsert returns the generated key as a string; new Long throws
		// NumberFormatException if it is null or not numeric.
		String retorno = this.getRepositorio().executaInsert(sql, param);

		entidadeNova.setSeq_evento(new Long(retorno));
		return entidadeNova;
		
	}

}
