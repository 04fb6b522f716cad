package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Matricula_exclusao;
import techne.lyceum.data.storedprocedures.Matricula_update;
import techne.lyceum.nucleo.modelo.ProcessaMatriculaGrupo;
import techne.lyceum.nucleo.tabela.Ly_falta_histmatr;
import techne.lyceum.nucleo.tabela.Ly_hist_matgrade;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_matriculaId;
import techne.lyceum.nucleo.tabela.Ly_nota_obs_histmatr;
import techne.lyceum.nucleo.tabela.Ly_remove_matricula_grupo;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Enrollment service built on database stored procedures. Each procedure reads its input from a
 * staging table, keyed by the current database session id, which this class fills just before the
 * call and clears before and after it.
 */
@Service("servicoMatricula")
public class ServicoMatriculaImpl implements ServicoMatricula {

	private Repositorio repositorio;
	private ServicoData servicoData;
	private DatabaseUtil dataBaseUtil;

	/**
	 * Replaces matriculaVelha with matriculaNova through Matricula_update. Both must be non-null.
	 * The new values go through the LY_PROCESSA_MATRICULA_GRUPO staging row, and the old key goes
	 * through procedure parameters. If the procedure does not report "S", a LyceumException is
	 * thrown.
	 */
	@Override
	@Transactional
	public void matriculaUpdate(Ly_matricula matriculaNova, Ly_matricula matriculaVelha)  {
		
		Validacoes.validarCampoObrigatorio(matriculaNova, "Matrícula nova");
		Validacoes.validarCampoObrigatorio(matriculaVelha, "Matrícula antiga");
		
		// Staged rows are keyed by this session id, and the same id goes to the procedure as
		// p_sessao_id. This keeps concurrent sessions from seeing each other's rows.
		String spid = this.dataBaseUtil.getCurrentSPID();
		
		// Removes rows left by an earlier call in this session, for instance one that threw before
		// its final cleanup. Otherwise the procedure would see them next to the new row.
		this.limpaLyProcessaMatriculaGrupo(spid);
		
		
		ProcessaMatriculaGrupo matriculaGrupo = new ProcessaMatriculaGrupo();
		
		matriculaGrupo.setSessaoId(spid);
		
		matriculaGrupo.setDisciplina(matriculaNova.getDisciplina());
		matriculaGrupo.setTurma(matriculaNova.getTurma());
		matriculaGrupo.setAno(matriculaNova.getAno());
		matriculaGrupo.setSemestre(matriculaNova.getSemestre());
		// Blank subturmas and detail situation are staged as null, never as empty text.
		matriculaGrupo.setSubturma1( Validacoes.ehNullOuVazio(matriculaNova.getSubturma1()) ? null : matriculaNova.getSubturma1());
		matriculaGrupo.setSubturma2( Validacoes.ehNullOuVazio(matriculaNova.getSubturma2()) ? null : matriculaNova.getSubturma2());
		matriculaGrupo.setSituacaoMatricula(matriculaNova.getSit_matricula());
		matriculaGrupo.setSituacaoDetalhe( Validacoes.ehNullOuVazio(matriculaNova.getSit_detalhe()) ? null : matriculaNova.getSit_detalhe());
		
		matriculaGrupo.setObservacao(matriculaNova.getObs());
		matriculaGrupo.setMatriculaNova(true);
		matriculaGrupo.setSerieCalculo(matriculaNova.getSerie_calculo());
		// A null cobranca_sep is staged as "N". On removal the same field stays null instead.
		matriculaGrupo.setCobrancaSep((matriculaNova.getCobranca_sep() != null) ? matriculaNova.getCobranca_sep().toString() : "N");
		matriculaGrupo.setDataInsercao(matriculaNova.getDt_insercao());
		matriculaGrupo.setDataMatricula(matriculaNova.getDt_matricula());
		// Only the exact empty string becomes null here. Other values, including whitespace, pass
		// through unchanged.
		matriculaGrupo.setGrupoEletiva(("".equals(matriculaNova.getGrupo_eletiva()) ? null : matriculaNova.getGrupo_eletiva()));
		matriculaGrupo.setConfirmacaoLider("N");
		matriculaGrupo.setAlocado("N");
		matriculaGrupo.setOpcao("1");
		matriculaGrupo.setContexto("Tela de Matricula");
		matriculaGrupo.setVerificaVaga(true);
		matriculaGrupo.setVerificaHorario(true);
		matriculaGrupo.setVerificaPreRequisitos(true);
		matriculaGrupo.setVerificaGrade(true);
		matriculaGrupo.setVerificaMaxReprovacoes(true);
		matriculaGrupo.setVerificaDisciplinaAdapt(true);
		matriculaGrupo.setVerificaPlanoEstudo(true);
		matriculaGrupo.setVerificaCargaHoraria(true);
		matriculaGrupo.setAceiteOnline(true);
		
		matriculaGrupo.setDataUltAlt(matriculaNova.getDt_ultalt());		
		matriculaGrupo.setLanc_deb(matriculaNova.getLanc_deb());
		matriculaGrupo.setConceitoFim(matriculaNova.getConceito_fim());
		matriculaGrupo.setConceitoFimNum(matriculaNova.getConceito_fim_num());
		matriculaGrupo.setTotAulas(matriculaNova.getTot_aulas());
		matriculaGrupo.setPercPresfim(matriculaNova.getPerc_presfim());
		matriculaGrupo.setNumChamada(matriculaNova.getNum_chamada());
		matriculaGrupo.setDtReabertura(matriculaNova.getDt_reabertura());
		matriculaGrupo.setStampAtualizacao(new Date());
		matriculaGrupo.setTipoAprovacao(matriculaNova.getTipo_aprovacao());

		// The last-change date that reaches the table is the server's current date and time. It
		// overwrites the value copied from matriculaNova above.
		matriculaGrupo.setDataUltAlt( this.servicoData.getDataHoraCorrenteDate() );
		
		matriculaGrupo.setFl_field_01(matriculaNova.getFl_field_01());
		matriculaGrupo.setFl_field_02(matriculaNova.getFl_field_02());
		matriculaGrupo.setFl_field_03(matriculaNova.getFl_field_03());
		matriculaGrupo.setFl_field_04(matriculaNova.getFl_field_04());
		matriculaGrupo.setFl_field_05(matriculaNova.getFl_field_05());
		matriculaGrupo.setFl_field_06(matriculaNova.getFl_field_06());
		matriculaGrupo.setFl_field_07(matriculaNova.getFl_field_07());
		matriculaGrupo.setFl_field_08(matriculaNova.getFl_field_08());
		matriculaGrupo.setFl_field_09(matriculaNova.getFl_field_09());
		matriculaGrupo.setFl_field_10(matriculaNova.getFl_field_10());
		
		
		this.repositorio.inserir(matriculaGrupo);
				
		// Flushed so the staged row is written before the stored procedure reads it in this
		// transaction.
		this.repositorio.flush();	
		
		Matricula_update.Params p = new Matricula_update.Params();
		
		p.setP_sessao_id(spid);
		p.setP_aluno_old(matriculaVelha.getAluno());
		p.setP_disciplina_old(matriculaVelha.getDisciplina());
		p.setP_turma_old(matriculaVelha.getTurma());
		// Ano and semestre are sent as BigDecimal built from their short and byte values. A null
		// stays null.
		p.setP_ano_old(matriculaVelha.getAno()!= null ? new BigDecimal(matriculaVelha.getAno().shortValue()) : null);
		p.setP_semestre_old(matriculaVelha.getSemestre() != null ? new BigDecimal(matriculaVelha.getSemestre().byteValue()) : null);
		
		p.setP_aluno_new(matriculaNova.getAluno());
		p.setP_disciplina_new(matriculaNova.getDisciplina());
		p.setP_turma_new(matriculaNova.getTurma());
		p.setP_ano_new(matriculaNova.getAno() != null ? new BigDecimal(matriculaNova.getAno().shortValue()) : null);
		p.setP_semestre_new(matriculaNova.getSemestre() != null ? new BigDecimal(	matriculaNova.getSemestre().byteValue()) : null);
		p.setP_validaperiodo("N");
		p.setP_validextensiva("S");
		
		Matricula_update.execute(this.repositorio, p);
		
		// Any value other than exactly "S", null included, is treated as failure.
		if( !"S".equals(p.getP_sucesso()) ) 
		{

			String campo = p.getP_campo();
			String msgErro = p.getP_mensagem();
			
			if( !Validacoes.ehNullOuVazio(campo) )
			{
				// When the procedure names the offending field, it is appended to the message on
				// its own line.
				msgErro = msgErro + "\nCampo: " + campo;
			}				
			throw new LyceumException( msgErro);
			
		}
		
		// Reached only on success. After a failure, the cleanup at the start of the next call in
		// this session removes the row.
		this.limpaLyProcessaMatriculaGrupo(spid);				
		
	}

	
	/**
	 * Removes one enrollment through Matricula_exclusao. The enrollment is first staged in
	 * LY_REMOVE_MATRICULA_GRUPO, and the procedure gets the staged row id as p_uid.
	 */
	@Transactional
	@Override
	public void matriculaExclusao(String codAluno, Short ano, Byte periodo, String codDisciplina, String codTurma, Boolean verificaLimitesCreditos,
				Boolean verificaPlanoEstudo,Boolean verificaPreRequisitos, Boolean removeMatriculaComDivida) {
		
		
		//REMOVE_MATRICULA_COM_DIVIDA
		if (removeMatriculaComDivida == null) {
			removeMatriculaComDivida = true;
		}
		
		String spid = this.dataBaseUtil.getCurrentSPID();

		// Clears this session's removal rows so only the one staged below is seen by the
		// procedure.
		this.limpaLyRemoveMatriculaGrupo(spid);
		
		// Throws a validation error if any key field is missing or the enrollment does not exist.
		// In that case nothing is staged and the procedure is not called.
		Long idRemocaoMatricula = this.cadastrarLyRemoveMatriculaGrupoParaMatriculaExclusao(spid,
				codAluno, ano, periodo, codDisciplina, codTurma);

		Matricula_exclusao.Params p = new Matricula_exclusao.Params();

		p.setP_sessao_id(spid);
		p.setP_aluno(codAluno);
		// A null id is passed as null.
		p.setP_uid( idRemocaoMatricula == null ? null : new BigDecimal(idRemocaoMatricula.longValue()));
		p.setP_checa_limites_creditos(Formatador.toSN(verificaLimitesCreditos));
		p.setP_plano_estudo(Formatador.toSN(verificaPlanoEstudo));
		p.setP_checa_coreq(Formatador.toSN(verificaPreRequisitos));
		
		Matricula_exclusao.execute(this.repositorio, p);
		
		this.limpaLyRemoveMatriculaGrupo(spid);
	}
	
	
	
	/**
	 * Validates the five key fields and loads the enrollment, which must exist. It copies the
	 * enrollment into a new staging row for this session and returns the row's id, read after the
	 * flush.
	 */
	private Long cadastrarLyRemoveMatriculaGrupoParaMatriculaExclusao(String spid, String codAluno, Short ano, Byte periodo,
			String codigoDisciplina, String codigoTurma) {
		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codigoDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codigoTurma, "Código da Turma");
		
		// Ly_matriculaId takes aluno, disciplina, turma, ano, periodo. This differs from the order
		// of this method's parameters.
		Ly_matricula matricula = this.repositorio.buscarPorId(new Ly_matriculaId(codAluno, codigoDisciplina, codigoTurma, ano, periodo) , Ly_matricula.class);
		// The message arguments are in the order aluno, turma, disciplina, ano, periodo. The
		// message text is expected to use them in that order.
		Validacoes.validarObjetoNuloOuVazio(matricula, "validacoes.matricula.nao.existe",
				new Object[]{codAluno, codigoTurma, codigoDisciplina, ano, periodo});
		
		Ly_remove_matricula_grupo removeMatriculaGrupo = new Ly_remove_matricula_grupo();
		removeMatriculaGrupo.setSessao_id(spid);
		
		removeMatriculaGrupo.setAno(ano);
		removeMatriculaGrupo.setSemestre(periodo);
		removeMatriculaGrupo.setDisciplina(codigoDisciplina);
		removeMatriculaGrupo.setTurma(codigoTurma);
		removeMatriculaGrupo.setCobranca_sep((matricula.getCobranca_sep() != null) ? matricula.getCobranca_sep().toString() : null);
		
		removeMatriculaGrupo.setDt_insercao(matricula.getDt_insercao());
		removeMatriculaGrupo.setDt_matricula(matricula.getDt_matricula());
		removeMatriculaGrupo.setDt_ultalt(matricula.getDt_ultalt());
		removeMatriculaGrupo.setGrupo_eletiva("".equals(matricula.getGrupo_eletiva()) ? null : matricula.getGrupo_eletiva());
		
		removeMatriculaGrupo.setLanc_deb(matricula.getLanc_deb());
		removeMatriculaGrupo.setObs(matricula.getObs());
		removeMatriculaGrupo.setOpcao("1");
		removeMatriculaGrupo.setSerie_calculo(matricula.getSerie_calculo());
		
		removeMatriculaGrupo.setSit_detalhe( Validacoes.ehNullOuVazio(matricula.getSit_detalhe()) ? null : matricula.getSit_detalhe());
		
		removeMatriculaGrupo.setSit_matricula(matricula.getSit_matricula());
		removeMatriculaGrupo.setSubturma1( Validacoes.ehNullOuVazio(matricula.getSubturma1()) ? null : matricula.getSubturma1());
		removeMatriculaGrupo.setSubturma2( Validacoes.ehNullOuVazio(matricula.getSubturma2()) ? null : matricula.getSubturma2());
		
		this.repositorio.inserir(removeMatriculaGrupo);
		// Flushed so the row is written and its id is available before it is returned and passed
		// to the procedure.
		this.repositorio.flush();
		
		return removeMatriculaGrupo.getId();
	}
	
	/**
	 * Deletes only rows of the given session.
	 */
	private void limpaLyProcessaMatriculaGrupo(String spid) {
	    DataMap params = new DataMap();
	    params.put("spid", spid);
	    repositorio.executaSQL("DELETE LY_PROCESSA_MATRICULA_GRUPO WHERE SESSAO_ID=:spid ", params);
	}
	
	private void limpaLyRemoveMatriculaGrupo(String spid) {
	    
		DataMap params = new DataMap();
		params.put("spid", spid);
		
		this.repositorio.executaSQL("DELETE LY_REMOVE_MATRICULA_GRUPO WHERE SESSAO_ID=:spid ", params);
		this.repositorio.flush();
	}

	
	/**
	 * Each map holds one entry: the situation code as key and its label as value, for example "Rep
	 * Freq" -> "Reprovado por Frequência". The list order is the order shown. The code "Espera" is
	 * the same value that obtemMatriculas filters out.
	 */
	@Override
	public List<DataMap> listarSituacaoMatricula() {
		List<DataMap> retorno = new ArrayList<>();
		
		DataMap matriculado = new DataMap();
		matriculado.put("Matriculado", "Matriculado");
		retorno.add(matriculado);
		
		DataMap aprovado = new DataMap();
		aprovado.put("Aprovado", "Aprovado");
		retorno.add(aprovado);
		
		DataMap reprovado_freq = new DataMap();
		reprovado_freq.put("Rep Freq", "Reprovado por Frequência");
		retorno.add(reprovado_freq);
		
		DataMap reprovado_nota = new DataMap();
		reprovado_nota.put("Rep Nota", "Reprovado por Nota");
		retorno.add(reprovado_nota);
		
		DataMap cancelado = new DataMap();
		cancelado.put("Cancelado", "Cancelado");
		retorno.add(cancelado);
		
		DataMap trancado = new DataMap();
		trancado.put("Trancado", "Trancado");
		retorno.add(trancado);
		
		DataMap dispensado = new DataMap();
		dispensado.put("Dispensado", "Dispensado");
		retorno.add(dispensado);
		
		DataMap espera = new DataMap();
		espera.put("Espera", "Espera");
		retorno.add(espera);
		
		DataMap inconcluido = new DataMap();
		inconcluido.put("Inconcluido", "Inconcluido");
		retorno.add(inconcluido);
		
		return retorno;
	}
	
	@Override
	public Ly_matricula obterMatricula(Short ano, Byte periodo, String codDisciplina, String codTurma, String codAluno) {
		
		Ly_matricula ly_matricula = this.repositorio.buscarPorId(new Ly_matriculaId(codAluno, codDisciplina, codTurma, ano, periodo), Ly_matricula.class);			
		
		// Detached before returning, so changes the caller makes to the entity are not tracked by
		// the repository session.
		this.repositorio.detatch(ly_matricula);
		
		return ly_matricula;
	}
	
	@Override
	public List<Ly_hist_matgrade> listarHistoricoSituacao(String aluno) {
		
		Validacoes.validarCampoObrigatorio(aluno, "Aluno");
		
		// Inner joins drop history rows that have no grade, student or course match. Results come
		// newest period first.
		String sql = " select hm.*, gt.ano, gt.semestre, gt.grade, gt.curso, gt.turno, gt.curriculo, gt.serie, "
				+ " a.curso curso_aluno, a.turno turno_aluno, a.curriculo curriculo_aluno, a.serie serie_aluno, "
				+ " a.sit_aluno, a.nome_compl, c.nome "
				+ " from ly_hist_matgrade hm, ly_grade_serie gt, ly_aluno a, ly_curso c  Where hm.grade_id = gt.grade_id"
				+ " and a.aluno = hm.aluno"
				+ " and hm.aluno = :aluno"
				+ " and c.curso = a.curso "
				+ " order by ano desc, semestre desc";
		
		Map<String, Object> param = new HashMap<>();
		
		param.put("aluno", aluno);
		
		List<Ly_hist_matgrade> lista = this.repositorio.buscarSQLDTO(sql, param, Ly_hist_matgrade.class);
		
		return lista;
	}

	
	@Override
	public List<DataMap> listarMotivosTrancamento(){
		
		String sql = " select motivo_tranc, descricao from ly_motivo_trancamento ";
		
		List<DataMap> lista = this.repositorio.buscarSqlMap(sql);
		
		return lista;
	}
	
	@Override
	public List<DataMap> listarCausasTrancamento(){
		
		String sql = " select causa_tranc, descricao from ly_causa_trancamento ";
		
		List<DataMap> lista = this.repositorio.buscarSqlMap(sql);
		
		return lista;
	}

	/**
	 * All five filters are equality tests. A null argument matches no row, because "= null" is
	 * never true in SQL.
	 */
	@Override
	public List<Ly_falta_histmatr> listarTodasFaltasHistmatr( String aluno, Short ordem, Short ano, Byte periodo, String disciplina) {
		Map<String, Object> parametros = new HashMap<String, Object>();

		parametros.put("aluno", aluno);
		parametros.put("ordem",ordem);
		parametros.put("ano",	ano);
		parametros.put("semestre", periodo);
		parametros.put("disciplina", disciplina);
		
	
        StringBuilder consultaSQL = new StringBuilder(" select h.* ");
        consultaSQL.append(" from ly_falta_histmatr h ");
        consultaSQL.append(" where h.aluno = :aluno ");
        consultaSQL.append(" and h.ordem = :ordem ");
        consultaSQL.append(" and h.ano = :ano ");
        consultaSQL.append(" and h.semestre = :semestre ");
        consultaSQL.append(" and h.disciplina = :disciplina ");
        consultaSQL.append(" order by h.ordem ");

        List<Ly_falta_histmatr> frequenciasHistoricoAluno = this.repositorio.buscarSQLDTO(consultaSQL.toString(), parametros, Ly_falta_histmatr.class);

        return frequenciasHistoricoAluno;

	}

	/**
	 * As with the absence query, every filter is required, and a null argument yields an empty
	 * list.
	 */
	@Override
	public List<Ly_nota_obs_histmatr> listarTodasNotasObsHistoricoDoAluno(
			String aluno, Short ordem, Short ano, Byte periodo, String disciplina) {
		List<Ly_nota_obs_histmatr> listar = new ArrayList<Ly_nota_obs_histmatr>();     
      
		Map<String, Object> parametros = new HashMap<String, Object>();
		
		parametros.put("aluno", aluno);
		parametros.put("ordem",ordem);
		parametros.put("ano",	ano);
		parametros.put("semestre", periodo);
		parametros.put("disciplina", disciplina);

    	String consultaSQL = 	
    			 " SELECT  O.* "  +
	    			 " FROM LY_NOTA_OBS_HISTMATR O " +
	    			 " Where O.ALUNO = :aluno "  +   
	    			 "   and O.ORDEM = :ordem "    +
	    			 "   and O.ANO = :ano "      +
	    			 "   and O.SEMESTRE = :semestre "  +
	    			 "   and O.DISCIPLINA = :disciplina ";
    	listar = this.repositorio.buscarSQLDTO(consultaSQL, parametros, Ly_nota_obs_histmatr.class);
    	
        return listar;
	}
	
	/**
	 * Aluno is required. Disciplina, turma, ano and periodo are added as filters only when not
	 * empty. Enrollments in situation "Espera" are always excluded.
	 */
	@Override
	public List<DataMap> obtemMatriculas( String aluno, String disciplina, String turma, Short ano, Byte periodo ){
		
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		
		StringBuilder querySQL = new StringBuilder(" select a.curso, m.ano, m.semestre, m.disciplina, m.turma, m.subturma1, m.subturma2, ");			 
			 querySQL.append(" m.conceito_fim, m.conceito_fim_num, m.sit_matricula, m.sit_detalhe, m.perc_presfim, m.obs, ");			
			 querySQL.append(" m.lanc_deb, m.num_chamada, m.cobranca_sep, m.dt_ultalt, m.dt_matricula, m.grupo_eletiva, ");			
			 // IFNULL counts a missing subturma as zero. For example, s1 with 20 planned classes
			 // and no s2 gives 20.
			 querySQL.append(" {fn IFNULL(s1.aulas_previstas,0)} + {fn IFNULL(s2.aulas_previstas,0)} as aulas_previstas_subturma, ");			
			 querySQL.append(" {fn IFNULL(s1.aulas_dadas,0)} + {fn IFNULL(s2.aulas_dadas,0)} aulas_dadas_subturma, ");			
			 querySQL.append(" s0.aulas_previstas as aulas_previstas_turma ");
			 querySQL.append(" from ly_matricula m ");			
			 // An inner join, so enrollments whose class has no ly_turma row are not returned.
			 querySQL.append(" join ly_turma s0 ");			
			 querySQL.append(" on m.disciplina = s0.disciplina ");			
			 querySQL.append(" and m.turma = s0.turma ");			
			 querySQL.append(" and m.ano = s0.ano ");			
			 querySQL.append(" and m.semestre = s0.semestre ");			
			 querySQL.append(" left join ly_turma s1 ");			
			 querySQL.append(" on m.disciplina = s1.disciplina ");			
			 querySQL.append(" and m.subturma1 = s1.turma ");			
			 querySQL.append(" and m.ano = s1.ano ");			
			 querySQL.append(" and m.semestre = s1.semestre ");			
			 querySQL.append(" left join ly_turma s2 ");			
			 querySQL.append(" on m.disciplina = s2.disciplina ");			
			 querySQL.append(" and m.subturma2 = s2.turma ");			
			 querySQL.append(" and m.ano = s2.ano ");			
			 querySQL.append(" and m.semestre = s2.semestre");
			 querySQL.append(" inner join ly_aluno a on a.aluno = m.aluno ");
			 querySQL.append(" where m.aluno = :aluno");
				
		Map<String, Object> params = new HashMap<>();
		
		params.put("aluno", aluno);
		
		if( !Validacoes.ehNullOuVazio(disciplina) ) {
			querySQL.append(" and m.disciplina = :disciplina ");
			params.put("disciplina", disciplina);
		}
		if( !Validacoes.ehNullOuVazio(turma) ) {
			querySQL.append(" and m.turma = :turma ");
			params.put("turma", turma);
		}
		if( !Validacoes.ehNullOuVazio(ano) ) {
			querySQL.append(" and m.ano = :ano ");
			params.put("ano", ano);
		}
		if( !Validacoes.ehNullOuVazio(periodo) ) {
			querySQL.append(" and m.semestre = :semestre ");
			params.put("semestre", periodo);
		}
		
		querySQL.append(" and m.sit_matricula <> :sitMatricula ");
		params.put("sitMatricula", "Espera");
		
		List<DataMap> matriculas = this.repositorio.buscarSqlMap(querySQL.toString(), params);
		
		return matriculas;
	}
	
	

	/**
	 * Lists the student's enrollments whose situation is any of the given ones. A null or empty
	 * list applies no situation filter.
	 */
	@Override
	public List<DataMap> obtemMatriculadasPorSituacoes( String aluno, List<String> situacoes ){
		
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		
		StringBuilder querySQL = new StringBuilder(" select aluno, disciplina, turma, ano, semestre from ly_matricula ");
									querySQL.append(" where aluno = :aluno ");
			
		
		Map<String, Object> params = new HashMap<>();
		
		params.put("aluno", aluno);
		
		boolean maisDeUmParametro = false;
		boolean primeiroAluno = true;
		
		if( !Validacoes.ehNullOuVazio(situacoes) ) {
			maisDeUmParametro = true;
			if( maisDeUmParametro ) {
				querySQL.append("AND (");
			}
			// each situation is bound as its own named parameter
			int indiceSituacao = 0;
			// For example, ["Aprovado", "Cancelado"] produces "AND (sit_matricula = :situacao0 OR
			// sit_matricula = :situacao1 )". The parentheses keep the ORs from escaping the aluno
			// filter.
			for( String situacao : situacoes ) {
				String nomeParametro = "situacao" + indiceSituacao++;
				if( primeiroAluno ) {
					querySQL.append("sit_matricula = :" + nomeParametro + " ");
				} else {
					querySQL.append("OR sit_matricula = :" + nomeParametro + " ");
				}
				params.put(nomeParametro, situacao);
				primeiroAluno = false;
			}
			querySQL.append(") ");
			maisDeUmParametro = true;
		}
			
		List<DataMap> matriculas = this.repositorio.buscarSqlMap(querySQL.toString(), params);
		
		return matriculas;
	}
	
	
	/**
	 * Returns one row per enrollment with a lanc_deb, so the same ano and semestre can repeat. Ano
	 * sorts ascending, and only semestre sorts descending.
	 */
	@Override
	public List<DataMap> obtemAnoSmestreQueAlunoEstaMatriculado( String aluno ){
		
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		
		StringBuilder querySQL = new StringBuilder(" select aluno, ano, semestre, lanc_deb from ly_matricula ");
									querySQL.append(" where aluno = :aluno ");
									querySQL.append(" and lanc_deb is not null ");
									querySQL.append(" order by ano, semestre desc");
														
		Map<String, Object> params = new HashMap<>();
		
		params.put("aluno", aluno);
		

		
		List<DataMap> matriculas = this.repositorio.buscarSqlMap(querySQL.toString(), params);
		
		return matriculas;
	}

}
