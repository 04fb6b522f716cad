/*
 * Answers questions about a student's complementary activities: hours the curriculum requires,
 * hours completed, credits earned, and lookups of activities, groups and types. Every query runs
 * through the injected Repositorio, either as an entity query or as native SQL on the LY_ tables,
 * while generic lookup tables go through ServicoTabelaItem. Completed hours come from
 * obtemCHTotalCumprida, which obtemAtividadeCumpridaACumprirCreditos,
 * obtemTotaisDetalhesCargaHoraria and the completion check all reuse. Across the queries, an
 * activity counts only when its start and end dates are both set or both null. Both dependencies
 * arrive by setter injection and must be set before any query method runs.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.rn.ServicoTabelaItem;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.util.Validacoes;

@Service("servicoAtividade")
public class ServicoAtividadeImpl implements ServicoAtividade
{

	/**
	 * Runs every query: entity queries go through buscarJPQLMap or buscarResultadoUnicoMap, native
	 * SQL through buscarSqlMap, buscaResultadoUnicoSql or existeRegistroSql.
	 */
	private Repositorio repositorio;
	/**
	 * Reads generic lookup tables by table name, optionally narrowed to one item.
	 */
	private ServicoTabelaItem servicoTabelaItem;


	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Autowired
	public void setServicoTabelaItem(ServicoTabelaItem servicoTabelaItem) {
		this.servicoTabelaItem = servicoTabelaItem;
	}


	/**
	 * Returns one row per activity type and group with required, maximum, completed and remaining
	 * hours. The joins are inner joins, so a curriculum type the student has no activity for
	 * yields no row. A null code throws LyceumException before any query runs.
	 */
	@Override
	public List<DataMap> listarAtividadesComplementares(String codAluno) {
		if (codAluno == null)
			throw new LyceumException(Mensagem.getCampoObrigatorio("Código do Aluno"));
		
		StringBuilder consultaHQL = new StringBuilder();

		consultaHQL.append(	" select ch.tipoAtividadeComplementar.tipoAtividadeComplementar as tipo, ");
		consultaHQL.append(	" ch.ch as cargaHorariaExigida, ");
		consultaHQL.append(	" ch.chMax as cargaHorariaMaxima, ");
		consultaHQL.append(	" Sum(ac.ch) as cargaHorariaCumprida, ");
		// Remaining hours are not clamped here: required 40 and completed 55 give -15.
		consultaHQL.append( " (ch.ch - Sum(ac.ch)) as cargaHorariaFaltante "); 
		consultaHQL.append( " ,ac.grupo as grupo ");
		consultaHQL.append( " from Aluno alu, AtividadeComplementarCargaHoraria ch, AtividadeComplementar ac, Atividade ativ ");
		consultaHQL.append( " where " );
		consultaHQL.append( " alu.serie.id.codCurso = ch.curriculo.id.curso ");
		consultaHQL.append( " and alu.serie.id.codTurno = ch.curriculo.id.turno ");
		consultaHQL.append( " and alu.serie.id.codCurriculo = ch.curriculo.id.curriculo ");
		consultaHQL.append( " and ac.atividade = ativ.atividade ");
		consultaHQL.append( " and ac.aluno.codAluno = alu.codAluno ");
		consultaHQL.append( " and ch.tipoAtividadeComplementar.tipoAtividadeComplementar = ativ.tipoAtividadeComplementar.tipoAtividadeComplementar ");
		// An activity with only one of its two dates set is left out of every sum.
		consultaHQL.append( " and  ((ac.dataInicio is not null and ac.dataFinal is not null) ");
		consultaHQL.append(	" or  (ac.dataInicio is null and ac.dataFinal is null)) ");
		consultaHQL.append( " and  alu.codAluno = :codAluno ");
		// Grouping by ac.grupo splits one type into several rows when the student's activities of
		// that type fall in different groups.
		consultaHQL.append( " group by alu.codAluno, ch.tipoAtividadeComplementar.tipoAtividadeComplementar, ch.ch, ch.chMax, ac.grupo ");
		
		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);
		
		return repositorio.buscarJPQLMap(consultaHQL.toString(), params);
	}


	/**
	 * Builds a map with cumprida (capped completed hours), acumprir (hours still missing, never
	 * negative) and creditos. With required 100: completed 120 gives acumprir 0 and the
	 * curriculum's credits; completed 80 gives acumprir 20 and creditos 0.
	 */
	@Override
	public DataMap obtemAtividadeCumpridaACumprirCreditos(String codAluno) {
		
		if (codAluno == null)
			throw new LyceumException(Mensagem.getCampoObrigatorio("Código do Aluno"));
		
		DataMap retorno = new DataMap();
		
		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" select ");
		consultaHQL.append(" a.codAluno as aluno, ");
		consultaHQL.append(" a.serie.id.codCurriculo as curriculo,  ");
		consultaHQL.append(" isnull(cur.ativComplCh,0) as ativComplCh, ");
		consultaHQL.append(" isnull(cur.ativComplCreditos,0) as ativComplCreditos, ");
		consultaHQL.append(" isnull((select sum(ac.ch) from AtividadeComplementar ac ");
		consultaHQL.append(" where ac.aluno.codAluno = a.codAluno ");
		consultaHQL.append(" and ((ac.dataInicio is not null and ac.dataFinal is not null) ");
		consultaHQL.append("  or  ");
		consultaHQL.append(" (ac.dataInicio is null and ac.dataFinal is null))),0) as soma_ch ");
		consultaHQL.append(" from Aluno a, Curriculo cur ");
		consultaHQL.append(" where  ");
		consultaHQL.append(" a.serie.id.codCurso = cur.id.curso ");
		consultaHQL.append(" and a.serie.id.codTurno = cur.id.turno ");
		consultaHQL.append(" and a.serie.id.codCurriculo = cur.id.curriculo ");
		consultaHQL.append(" and  a.codAluno = :codAluno ");
		consultaHQL.append(" group by a.codAluno, a.serie.id.codCurriculo, cur.ativComplCh, cur.ativComplCreditos");
		
		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);
		
		// No row is returned when no curriculum matches the student. Required hours and credits
		// then stay at zero.
		DataMap chCurriculo = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), params);
		
		// These zeros stay in place when no curriculum row matches the student.
		BigDecimal ativComplCH			= BigDecimal.ZERO;
		BigDecimal ativComplCreditos	= BigDecimal.ZERO;
		
		if (chCurriculo != null && !chCurriculo.isEmpty())
		{
			ativComplCH			= chCurriculo.getBigDecimal("ativComplCh");
			ativComplCreditos	= chCurriculo.getBigDecimal("ativComplCreditos");
		}
		
		// Uses the per-type capped total, so hours above a type's chMax do not count toward the
		// curriculum requirement.
		BigDecimal soma = obtemCHTotalCumprida(codAluno);
		
		BigDecimal dif = ativComplCH.subtract(soma);
		
		// Clamps a surplus to zero, so acumprir is never negative.
		if (dif.compareTo(BigDecimal.ZERO) == -1)
			dif = BigDecimal.ZERO;	
		
		retorno.put("cumprida", soma);
		retorno.put("acumprir", dif);
		
		// Credits are granted when completed hours are at least the required hours. The else
		// branch stores an Integer 0 rather than a BigDecimal.
		if (soma.compareTo(ativComplCH) == 1 || soma.compareTo(ativComplCH) ==0)
			retorno.put("creditos", ativComplCreditos);
		else
			retorno.put("creditos", 0);
			
			
		return retorno;
	}

	
	/**
	 * Soma a carga horária cumprida por tipo de atividade do currículo, limitada
	 * à carga horária máxima de cada tipo; sem tipos no currículo, usa o total geral
	 * de atividades complementares do aluno.
	 */
	private BigDecimal obtemCHTotalCumprida(String codAluno) {
		// Issues one query for the type list and then one more query per type.
		List<DataMap> chCurriculo = listarCargaHorariaExigidaDasAtividadesDoCurriculo(codAluno);
		
		if (chCurriculo != null && !chCurriculo.isEmpty())
		{
			BigDecimal somaCH = BigDecimal.ZERO;
			
			for (DataMap dataMap : chCurriculo) {
				
				// Example: type A with chMax 30 and 45 completed adds 30, type B with no chMax and
				// 10 completed adds 10, so the total is 40.
				DataMap chPorAtividade = obtemCargaHorariaCumpridaDeCadaAtividade(codAluno, dataMap.getString("tipo"));
				
				if (chPorAtividade != null && !chPorAtividade.isEmpty())
				{
					// Carga horária cumprida
					BigDecimal valorPorAtividade = chPorAtividade.getBigDecimal("tot_ch");
					
					// Carga horária máxima cadastrada
					BigDecimal valorchMax = dataMap.getBigDecimal("chMax");
					
					// A null chMax leaves that type uncapped.
					if (valorchMax != null && valorPorAtividade.compareTo(valorchMax) == 1)
						somaCH = somaCH.add(valorchMax);
					else
						somaCH = somaCH.add(valorPorAtividade);
				}				
			}
			
			return somaCH;
		}
		else
		{
			BigDecimal somaCH = BigDecimal.ZERO;
			// Fallback when the curriculum defines no types: the uncapped sum of all the student's
			// activities, from native SQL.
			DataMap chSomaUnica = obterTotalDeCargaHorariaCumpridaDeTodasAtividades(codAluno);
			if (chSomaUnica != null && !chSomaUnica.isEmpty())
				somaCH = chSomaUnica.getBigDecimal("tot_ch");
			
			return somaCH;
		}
	}

	
	/**
	 * Sums the student's activity hours for one activity type, with the same date rule. The sum is
	 * not limited to the curriculum or the group, and isnull makes it 0 when nothing matches.
	 */
	private DataMap obtemCargaHorariaCumpridaDeCadaAtividade(String codAluno, String tipo) {
		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" select ");
		consultaHQL.append(" isnull(sum(ac.ch),0) as tot_ch  ");
		consultaHQL.append(" from AtividadeComplementar ac, Atividade a  ");
		consultaHQL.append(" where   ");
		consultaHQL.append(" a.atividade = ac.atividade  ");
		consultaHQL.append(" and ((ac.dataInicio is not null and ac.dataFinal is not null)   ");
		consultaHQL.append(" or   ");
		consultaHQL.append(" (ac.dataInicio is null and ac.dataFinal is null))   ");
		consultaHQL.append(" and a.tipoAtividadeComplementar.tipoAtividadeComplementar = :tipo  ");
		consultaHQL.append(" and  ac.aluno.codAluno = :codAluno");
		
		Map<String, Object> params2 = new HashMap<>();
		params2.put("tipo", tipo);
		params2.put("codAluno", codAluno);
		
		DataMap chPorAtividade = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), params2);
		
		return chPorAtividade;
	}

	
	/**
	 * Returns one row per activity type configured for the student's course, shift and curriculum.
	 * Null creditosMax and ch come back as 0; a null chMax stays null.
	 */
	private List<DataMap> listarCargaHorariaExigidaDasAtividadesDoCurriculo(String codAluno) {
		StringBuilder consultaHQL = new StringBuilder();
		// Callers read the keys tipo, chMax and cargaHoraria from these rows.
		consultaHQL.append(" select ch.tipoAtividadeComplementar.tipoAtividadeComplementar as tipo, ");
		consultaHQL.append(" ch.chMax as chMax, ");
		consultaHQL.append(" isnull(ch.creditosMax,0) as creditoMax, ");
		consultaHQL.append(" isnull(ch.ch,0) as cargaHoraria ");
		consultaHQL.append(" from AtividadeComplementarCargaHoraria ch, Aluno a ");
		consultaHQL.append(" where ");
		consultaHQL.append(" a.serie.id.codCurso = ch.id.curso ");
		consultaHQL.append(" and a.serie.id.codTurno = ch.id.turno ");
		consultaHQL.append(" and a.serie.id.codCurriculo = ch.id.curriculo ");
		consultaHQL.append(" and a.codAluno = :codAluno ");

		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);

		List<DataMap> chCurriculo = repositorio.buscarJPQLMap(consultaHQL.toString(), params);
		
		return chCurriculo;
	}

	
	/**
	 * Total hours of every activity the student has, of any type, with the same date rule. isnull
	 * turns "no rows" into 0, so the single result row is normally present.
	 */
	private DataMap obterTotalDeCargaHorariaCumpridaDeTodasAtividades(String codAluno) {
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT    isnull(SUM(CH),0) tot_ch");
		consultaSQL.append("  FROM    LY_ATIVIDADES_COMPLEMENTARES");
		consultaSQL.append("  Where ");
		consultaSQL.append(" (   ");
		consultaSQL.append("    (DATA_INICIO IS not NULL And DATA_FINAL IS not NULL)");
		consultaSQL.append(" OR ");
		consultaSQL.append("    (DATA_INICIO IS NULL And DATA_FINAL IS NULL) ");
		consultaSQL.append(" )");
		consultaSQL.append(" AND   ALUNO = :codAluno");

		DataMap params = new DataMap();
		params.put("codAluno", codAluno);

		DataMap chSomaUnica = repositorio.buscaResultadoUnicoSql(consultaSQL.toString(), params);
		
		return chSomaUnica;
	}

	
	/**
	 * Não implementado; sempre retorna null.
	 * 
	 * @param codAluno
	 */
	@Override
	public DataMap obterTotalCargaHorariaECreditosCumpridos(String codAluno)
	{
		return null;
	}

	
	/**
	 * Retorna lista de atividades filtrada por código e por parte da descrição
	 * 
	 * @param codAtividade
	 * @param nomeAtividade
	 */
	@Override
	public List<DataMap> buscarAtividades(String codAtividade, String nomeAtividade)
	{
		// Both filters are optional. If both are null or empty, every activity comes back, ordered
		// by code.
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT distinct atividade, descricao, ch, ");
		sql.append(" tipo_ativ_compl, instituicao, data_inicio, ");
		sql.append(" data_fim,curso,local_ativ ");
		sql.append(" FROM LY_ATIVIDADES ");
		// The constant 1=1 condition lets each optional filter be appended with a leading AND.
		sql.append(" WHERE 1=1 ");

		DataMap params = new DataMap();
		if( ! Validacoes.ehNullOuVazio(codAtividade)) {
			sql.append(" AND ATIVIDADE = :codAtividade ");
			params.put("codAtividade", codAtividade);
		}

		if( ! Validacoes.ehNullOuVazio(nomeAtividade)) {
			sql.append(" AND DESCRICAO LIKE :nomeAtividade ");
			// Wraps the text in % to match it anywhere in the description: "arte" becomes
			// "%arte%".
			params.put("nomeAtividade", (new StringBuilder()).append("%").append(nomeAtividade).append("%").toString());
		}

		sql.append(" ORDER BY ATIVIDADE ");
	
		return repositorio.buscarSqlMap(sql.toString(), params);
	}


	/**
	 * Retorna lista de grupos de atividades complementares filtrada por código
	 * e por parte da descrição
	 * 
	 * @param codGrupoAtividade
	 * @param nomeGrupoAtividade
	 */
	@Override
	public List<DataMap> buscarGrupoAtividade(String codGrupoAtividade, String nomeGrupoAtividade)
	{
		// Groups are rows of the generic ITEMTABELA under TAB 'GrupoAtivCompl', the same table
		// verificaSeGrupoEhValido checks. Code and name filters work as in buscarAtividades.
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT ITEM as codGrupo, DESCR as nomeGrupo FROM ITEMTABELA ");
		sql.append(" WHERE TAB = 'GrupoAtivCompl' ");

		DataMap params = new DataMap();
		if( ! Validacoes.ehNullOuVazio(codGrupoAtividade)) {
			sql.append(" AND ITEM = :codGrupoAtividade ");
			params.put("codGrupoAtividade", codGrupoAtividade);
		}

		if( ! Validacoes.ehNullOuVazio(nomeGrupoAtividade)) {
			sql.append(" AND DESCR LIKE :nomeGrupoAtividade ");
			params.put("nomeGrupoAtividade", (new StringBuilder()).append("%").append(nomeGrupoAtividade).append("%").toString());
		}
		return repositorio.buscarSqlMap(sql.toString(), params);
	}

	/**
	 * Retorna lista de tipos de atividade complementar filtrada por código
	 * e por parte da descrição
	 * 
	 * @param codTipoAtividade
	 * @param nomeTipoAtividade
	 */
	@Override
	public List<DataMap> buscarTipoAtividade(String codTipoAtividade, String nomeTipoAtividade)
	{
		// Reads activity types from LY_TIPO_ATIV_COMPL, filtered and ordered by code, with the
		// same optional filters as buscarAtividades.
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT TIPO_ATIV_COMPL as tipoAtividade, DESCRICAO as nomeTipoAtividade ");
		sql.append(" FROM LY_TIPO_ATIV_COMPL ");
		sql.append(" WHERE 1=1");

		DataMap params = new DataMap();
		if( ! Validacoes.ehNullOuVazio(codTipoAtividade)) {
			sql.append(" AND TIPO_ATIV_COMPL = :codTipoAtividade ");
			params.put("codTipoAtividade", codTipoAtividade);
		}

		if( ! Validacoes.ehNullOuVazio(nomeTipoAtividade)) {
			sql.append(" AND DESCRICAO LIKE :nomeTipoAtividade ");
			params.put("nomeTipoAtividade", (new StringBuilder()).append("%").append(nomeTipoAtividade).append("%").toString());
		}

		sql.append(" ORDER BY TIPO_ATIV_COMPL ");
	
		return repositorio.buscarSqlMap(sql.toString(), params);
	}


	@Override
	public List<DataMap> listarDescricaoData() {
		return servicoTabelaItem.buscarTabelaItemMap("Descricao_Data",null);
	}


	@Override
	public List<DataMap> listarSituacaoAtividade() {
		return servicoTabelaItem.buscarTabelaItemMap("Situacao_Atividade",null);
	}

	
	/**
	 * Native SQL counterpart of listarAtividadesComplementares. It starts from the curriculum's
	 * types and left-joins the student's activities to them.
	 */
	@Override
	public List<DataMap> listarAtividadesComplementaresDetalhe(String codAluno) {
		
		Validacoes.validarCampoObrigatorio(codAluno,"Código do Aluno");		

		StringBuilder sql = new StringBuilder();
		sql.append("select ac.grupo, ch.tipo_ativ_compl tipo, isnull(ch.ch,0) ch_exigida,  ");
		sql.append("       ch.ch_max, isnull(sum(ac.ch),0) ch_cumprida, (isnull(ch.ch,0) - isnull(sum(ac.ch),0)) as ch_faltante ");
		sql.append(" from (ly_aluno alu ");
		sql.append("     inner join ly_ativ_compl_carga_hor ch " );
		sql.append("       on alu.curso = ch.curso and alu.turno = ch.turno ");
		sql.append("         and alu.curriculo = ch.curriculo) ");
		sql.append("     left join (ly_atividades_complementares ac inner join ly_atividades ativ ");
		sql.append("       on ac.atividade = ativ.atividade) " );
		sql.append("       on ac.aluno = alu.aluno ");
		sql.append("         and ch.tipo_ativ_compl = ativ.tipo_ativ_compl ");
		// A type with no activity for this student still passes this filter, because its
		// null-extended row has both dates null. It then appears with ch_cumprida 0.
		sql.append(" Where ((AC.DATA_INICIO IS not NULL And AC.DATA_FINAL IS not NULL) OR ");
		sql.append("                         (AC.DATA_INICIO IS NULL And AC.DATA_FINAL IS NULL)) ");
		sql.append("    and ALU.ALUNO = :codAluno ");
		sql.append("    group by alu.aluno, ch.tipo_ativ_compl, ch.ch, ch.ch_max, ac.grupo ");

		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		
		List<DataMap> listaAtividades = repositorio.buscarSqlMap(sql.toString(),params);
		
		// Rewrites negative ch_faltante to zero in the returned maps themselves: required 20 and
		// completed 35 give -15, stored as 0.
		if( listaAtividades != null && !listaAtividades.isEmpty()) {
			for(DataMap m : listaAtividades) {
				BigDecimal chFaltante = m.getBigDecimal("ch_faltante");
				if (chFaltante.compareTo(BigDecimal.ZERO) < 0)
					m.put("ch_faltante",BigDecimal.ZERO);
			}	
			
			return listaAtividades;
		}
		else {		
			return listaAtividades;
		}
	}	
	

	/**
	 * Returns the curriculum's cargaExigida and its key columns, plus cargaCumprida computed as
	 * the capped total. Returns null when no curriculum matches the student.
	 */
	@Override
	public DataMap obtemTotaisDetalhesCargaHoraria(String codAluno) {

		StringBuilder sql = new StringBuilder();
		sql.append("SELECT C.ATIV_COMPL_CH as cargaExigida, C.curriculo, C.turno, C.curso ");
		sql.append("FROM LY_CURRICULO C, LY_ALUNO A ");
		sql.append("              WHERE A.CURSO = C.CURSO ");
		sql.append("              AND A.TURNO = C.TURNO ");
		sql.append("              AND A.CURRICULO = C.CURRICULO ");
		sql.append("              AND A.ALUNO = :codAluno ");

		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		
		DataMap totaisCargaHoraria = repositorio.buscaResultadoUnicoSql(sql.toString(),params);
		
		if( totaisCargaHoraria != null && !totaisCargaHoraria.isEmpty()) {
		
			BigDecimal cargaCumprida = obtemCHTotalCumprida(codAluno);
			
			if (cargaCumprida == null)
				cargaCumprida = BigDecimal.ZERO;
			
			totaisCargaHoraria.put("cargaCumprida", cargaCumprida);
			
			return totaisCargaHoraria;
		}
		else
			return null;
	}


	/**
	 * True when the student exists, the activity exists, and the activity's course is either the
	 * student's course or null (an activity open to any course).
	 */
	@Override
	public boolean verificaSeAtividadePertenceCursoAluno(String codAluno,String codAtividade) {
		
		Validacoes.validarCampoObrigatorio(codAluno,"Código do Aluno");
		Validacoes.validarCampoObrigatorio(codAtividade,"Código da Atividade");

		StringBuilder sql = new StringBuilder();
		sql.append("select ly_aluno.aluno ");
		sql.append(" from ly_aluno, ly_atividades ");
		sql.append(" where (ly_aluno.curso = ly_atividades.curso ");
		sql.append("   or ly_atividades.curso is null) ");
		sql.append(" and ly_aluno.aluno = :codAluno ");
		sql.append(" and ly_atividades.atividade = :codAtividade ");

		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		params.put("codAtividade", codAtividade);
		
		return repositorio.existeRegistroSql(sql.toString(), params);
	}


	/**
	 * A group is valid when the GrupoAtivCompl lookup returns at least one item for the given
	 * code.
	 */
	@Override
	public boolean verificaSeGrupoEhValido(String grupo) {
		Validacoes.validarCampoObrigatorio(grupo, "Grupo da atividade");
		List<DataMap> listaGrupo = servicoTabelaItem.buscarTabelaItemMap("GrupoAtivCompl", grupo);
		if (listaGrupo != null && !listaGrupo.isEmpty())
			return true;
		else 
			return false;
	}
	
	
	/**
	 * Reads the curriculum's required hours, with null turned into 0, and its credits, which may
	 * stay null.
	 */
	private DataMap obterCargaHorariaECreditosDeAtividadesComplementaresDoCurriculo(String codAluno)
	{
		Validacoes.validarCampoObrigatorio(codAluno,"Código do Aluno");

		StringBuilder consulta = new StringBuilder();
		consulta.append(" SELECT isnull(ATIV_COMPL_CH, 0) as ATIV_COMPL_CH, ATIV_COMPL_CREDITOS ");
		consulta.append(" FROM ");
		consulta.append("     LY_CURRICULO curr, LY_ALUNO al ");
		consulta.append(" WHERE ");
		consulta.append("     al.ALUNO = :codAluno and ");
		consulta.append("     al.Curso = curr.CURSO and ");
		consulta.append("     al.TURNO = curr.TURNO and ");
		consulta.append("     al.CURRICULO = curr.CURRICULO ");
		
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		
		return repositorio.buscaResultadoUnicoSql(consulta.toString(),params);
	}


	/**
	 * Both checks must pass. Because && short-circuits, the per-type check runs only when the
	 * overall total passes.
	 */
	@Override
	public Boolean verificaSeCumpriuCargaHorariaDeAtividadesComplementares(String codAluno) {
		Validacoes.validarCampoObrigatorio(codAluno,"Código do Aluno");
		return verificaSeCumpriuCargaHorariaDeAtividadesComplementaresDoCurriculo(codAluno) && verificaSeCumpriuCargaHorariaDeCadaAtividadeComplementar(codAluno);
	}


	/**
	 * Passes when the student has no curriculum row or the curriculum requires 0 hours. Otherwise
	 * it compares the capped total, truncated by longValue, with the requirement: required 100 and
	 * completed 99.5 become 99 < 100, so the check fails.
	 */
	private Boolean verificaSeCumpriuCargaHorariaDeAtividadesComplementaresDoCurriculo(String codAluno) {
		DataMap cargaHorariaCurriculo = obterCargaHorariaECreditosDeAtividadesComplementaresDoCurriculo(codAluno);
		Boolean cumpriuCargaHoraria = true;
		if(cargaHorariaCurriculo != null && cargaHorariaCurriculo.getLong("ATIV_COMPL_CH") != 0){
			Long somaCargaHorariaCumprida = obtemCHTotalCumprida(codAluno).longValue();
			if(somaCargaHorariaCumprida < cargaHorariaCurriculo.getLong("ATIV_COMPL_CH")){
				cumpriuCargaHoraria = false;
			}
		}
		return cumpriuCargaHoraria;
	}


	/**
	 * Every curriculum type must reach its own cargaHoraria, with completed hours capped at chMax.
	 * All types are checked even after one fails, and an empty type list passes.
	 */
	private Boolean verificaSeCumpriuCargaHorariaDeCadaAtividadeComplementar(String codAluno) {
		List<DataMap> chCurriculo = listarCargaHorariaExigidaDasAtividadesDoCurriculo(codAluno);
		Boolean cumpriuCargaHoraria = true;
		for (DataMap umMap : chCurriculo) {
			Long cargaHorariaCumprida = defineCargaHorariaCumpridaDaAtividade(codAluno, umMap.getString("tipo"), umMap.getLong("chMax"));
			if(cargaHorariaCumprida < umMap.getLong("cargaHoraria")){
				cumpriuCargaHoraria = false;
			}
		}
		return cumpriuCargaHoraria;
	}


	/**
	 * Caps the type's completed hours at cargaHorMaxima when one is set. Example: 25 completed
	 * with a maximum of 30 stays 25.
	 */
	private Long defineCargaHorariaCumpridaDaAtividade(String codAluno, String tipoAtividade, Long cargaHorMaxima) {
		DataMap chPorAtividade = obtemCargaHorariaCumpridaDeCadaAtividade(codAluno, tipoAtividade);
		Long cargaHorariaCumprida = chPorAtividade.getLong("tot_ch");
		if(cargaHorMaxima != null && cargaHorariaCumprida > cargaHorMaxima){
			cargaHorariaCumprida = cargaHorMaxima;
		}
		return cargaHorariaCumprida;
	}
	


	@Override
	public List<DataMap> listarTipoAtividade() {
		// Reads LY_TIPO_ATIVIDADE, a different table from the LY_TIPO_ATIV_COMPL that
		// buscarTipoAtividade reads, with no filters.
		String sql = 	" SELECT TIPO_ATIVIDADE, DESCRICAO" +
						" FROM LY_TIPO_ATIVIDADE" +
						" ORDER BY TIPO_ATIVIDADE ";

		List<DataMap> busca = repositorio.buscarSqlMap(sql);

		return busca;
	}
}
