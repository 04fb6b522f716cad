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
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.Vb_remove_debito_matr;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.modelo.TipoEvento;
import techne.lyceum.nucleo.modelo.TipoFiltro;
import techne.lyceum.nucleo.tabela.Ly_intercambio;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.util.Validacoes;

@Service("servicoMatricula")
public class ServicoMatriculaImpl implements ServicoMatricula {

	
	private Repositorio repositorio;
	
	private ServicoTurma servicoTurma;
		
	private ServicoCurriculo servicoCurriculo;
	
	private ServicoEvento servicoEvento;
	
	private ServicoPermissaoMatricula servicoPermissaoMatricula;
	
	private ServicoPeriodoLetivo servicoPeriodoLetivo;	
	
	private ServicoAluno servicoAluno;
	
	private ServicoCobranca servicoCobranca;
	
	private ServicoDisciplinaMatricula servicoDisciplinaMatricula;
	
	private ServicoIntercambioDAO servicoIntercambioDAO;
	
	/**
	 * Filters by student. A null year or semester, or an empty subject or class, leaves that
	 * filter out. Rows are ordered by student, subject, class, year and semester.
	 */
	@Override
	public List<DataMap> listarMatriculasDoAluno(String aluno,
			Short ano, Byte semestre, String disciplina, String turma, boolean filtraPorSituacaoMatriculaIgualMatriculado) {
		List<DataMap> listaMatriculasAluno = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		
		parametros.put("aluno", aluno);
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT m.ALUNO AS aluno, ");
			consultaSQL.append("    m.DISCIPLINA AS disciplina, ");
			consultaSQL.append("    d.NOME AS nomeDisciplina, ");
			consultaSQL.append("    m.TURMA AS turma, ");
			consultaSQL.append("    m.SUBTURMA1 AS subturma1, ");
			consultaSQL.append("    m.SUBTURMA2 AS subturma2, ");
			consultaSQL.append("    d.TIPO AS tipoDisciplina, ");
			consultaSQL.append("    m.ANO AS ano, ");
			consultaSQL.append("    m.SEMESTRE AS semestre, ");
			consultaSQL.append("    m.SIT_MATRICULA AS situacaoMatricula, ");
			consultaSQL.append("    m.DT_ULTALT AS dataUltimaAtualizacao, ");
			consultaSQL.append("    m.OBS as Observacao, ");
			consultaSQL.append("    m.LANC_DEB AS lancamentoDebito, ");
			consultaSQL.append("    a.SIT_ALUNO AS situacaoAluno, ");
			consultaSQL.append("    m.COBRANCA_SEP AS ehCobrancaSeparada, ");
			consultaSQL.append("    m.SIT_DETALHE AS situacaoDetalhe, ");
			consultaSQL.append("    m.SERIE_CALCULO AS serieCalculo, ");
			consultaSQL.append("    m.GRUPO_ELETIVA AS grupoEletiva, ");
			consultaSQL.append("    m.TIPO_APROVACAO AS tipoAprovacao, ");
			consultaSQL.append("    m.CONCEITO_FIM AS conceitoFim, ");
			consultaSQL.append("    m.CONCEITO_FIM_NUM AS conceitoFimNumerico, ");
			consultaSQL.append("    m.TOT_AULAS AS totalAulas, ");
			consultaSQL.append("    m.PERC_PRESFIM AS percentualPresencaFim, ");
			consultaSQL.append("    m.DT_INSERCAO AS dataInsercao, ");
			consultaSQL.append("    m.DT_MATRICULA AS dataMatricula, ");
			consultaSQL.append("    m.NUM_CHAMADA AS numeroChamada, ");
			consultaSQL.append("    m.DT_REABERTURA AS dataReabertura ");
			consultaSQL.append(" FROM LY_MATRICULA m ");
			consultaSQL.append(" INNER JOIN LY_DISCIPLINA d ON m.DISCIPLINA = d.DISCIPLINA ");
			consultaSQL.append(" INNER JOIN LY_ALUNO a ON m.ALUNO = a.ALUNO ");
			consultaSQL.append(" WHERE m.ALUNO = :aluno ");
			if (ano != null) {	
				consultaSQL.append("    AND m.ANO = :ano ");
				parametros.put("ano", ano);
			}
			if (semestre != null) { 
				parametros.put("semestre", semestre);
				consultaSQL.append("    AND m.SEMESTRE = :semestre ");
			} 
			if (!Validacoes.ehNullOuVazio(disciplina)){
				parametros.put("disciplina", disciplina);
				consultaSQL.append(" AND m.DISCIPLINA = :disciplina ");
			}
			if (!Validacoes.ehNullOuVazio(turma)){
				parametros.put("turma", turma);
				consultaSQL.append(" AND m.TURMA = :turma ");
			}
			if(filtraPorSituacaoMatriculaIgualMatriculado){
				consultaSQL.append("  AND m.SIT_MATRICULA = 'Matriculado' ");
			}
			consultaSQL.append(" ORDER BY m.ALUNO, m.DISCIPLINA, m.TURMA, m.ANO, m.SEMESTRE ");
		listaMatriculasAluno = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
		
		return listaMatriculasAluno;
	}


	/**
	 * Checks, in order, the status and grade rules, the calendar events, the term dates, locked
	 * and cancelled students, billing and electives. Only then does it write the status, debits
	 * and exchange records.
	 */
	@Override
	@Transactional
	public void alterarDadosMatricula(DataMap matriculaNova, DataMap matriculaAntiga, Boolean permiteAlteracaoForaPeriodoLetivo, Boolean confirmaExclusaoDebitoDisciplinaCobrancaSerie, Boolean confirmaExclusaoDebitoDisciplinaCobrancaSeparada) {
		Ly_matricula lyMatriculaNova = preencherLyMatricula_Alteracao(matriculaAntiga, matriculaNova);
		Ly_matricula lyMatriculaAntiga = preencherLyMatricula(matriculaAntiga);
		
		Validacoes.validarObjetoNuloOuVazio(lyMatriculaNova, "Matrícula não existe");
		Validacoes.validarObjetoNuloOuVazio(lyMatriculaAntiga, "Matrícula não existe");
		
		String situacaoTurma = servicoTurma.obterSituacaoDaTurma( 
                                lyMatriculaNova.getDisciplina(),
                                lyMatriculaNova.getTurma(),
                                lyMatriculaNova.getAno(), 
                                lyMatriculaNova.getSemestre());
		
		// A missing class status becomes "" so the "Finalizada" checks below treat it as not
		// finalized instead of failing on null.
		situacaoTurma = situacaoTurma == null ? "" : situacaoTurma;
		
		// These rules apply only when the enrollment status actually changes. A passed enrollment
		// can never become failed, and failing or passing requires a finalized class.
		if(!lyMatriculaNova.getSit_matricula().equals(lyMatriculaAntiga.getSit_matricula())) {
			
			if((lyMatriculaNova.getSit_matricula().equals("Aprovado")) && (!situacaoTurma.equals("Finalizada"))) {
                            throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.nao.pode.alterar.turma.nao.finalizada"));
			}
			if(lyMatriculaNova.getSit_matricula().equals("Rep Nota") || lyMatriculaNova.getSit_matricula().equals("Rep Freq")) {
				if(lyMatriculaAntiga.getSit_matricula().equals("Aprovado")) {
                                    throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.nao.pode.alterar.aprovado.para.reprovado"));
				} 
				if(!situacaoTurma.equals("Finalizada")) {
                                    throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.nao.pode.alterar.turma.nao.finalizada")); 
				}
			}	
		}
		// Null and empty approval types count as equal, so going from null to "" is not seen as a
		// change.
		String tipoAprovacaoNova = lyMatriculaNova.getTipo_aprovacao() != null ? lyMatriculaNova.getTipo_aprovacao() : "";
		String tipoAprovacaoAntigo = lyMatriculaAntiga.getTipo_aprovacao() != null ? lyMatriculaAntiga.getTipo_aprovacao() : "";			
		if(!tipoAprovacaoNova.equals(tipoAprovacaoAntigo) && !situacaoTurma.equals("Finalizada")) {
                    throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.nao.pode.alterar.turma.nao.finalizada")); 
		}
		
		String mediaFinalNova = lyMatriculaNova.getConceito_fim() != null ? lyMatriculaNova.getConceito_fim() : ""; 
		String mediaFinalAntiga = lyMatriculaAntiga.getConceito_fim() != null ? lyMatriculaAntiga.getConceito_fim() : ""; 
		
		// The final grade may change only if the new status is passed or failed, by grade or by
		// attendance.
		if(!mediaFinalNova.equals(mediaFinalAntiga)
                && !lyMatriculaNova.getSit_matricula().equals("Aprovado")
                && !lyMatriculaNova.getSit_matricula().equals("Rep Nota")
                && !lyMatriculaNova.getSit_matricula().equals("Rep Freq")) {
			throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.nao.pode.alterar.aluno.deve.estar.aprovado.ou.reprovado"));     
		}
		
		// Only the first curriculum row supplies course, shift, curriculum and grade level.
		// Without it the event checks are skipped, but the cancellation permission check still
		// runs with null values.
		List<DataMap> curriculoSerie = servicoCurriculo.obterCurriculoAluno(lyMatriculaNova.getAluno()); 

		String curso 	= null;
		String turno 	= null;
		String curriculo = null;
		Short serie = null;
		
		if (curriculoSerie != null && !curriculoSerie.isEmpty()) {
			if(curriculoSerie.get(0) != null && !curriculoSerie.get(0).isEmpty()) {				
				curso 	 = curriculoSerie.get(0).getString("curso");
				turno 	 = curriculoSerie.get(0).getString("turno");
				curriculo = curriculoSerie.get(0).getString("curriculo");
				serie     = curriculoSerie.get(0).getShort("serie");
			} 
		}
		
		String dt_ultAlt = (lyMatriculaNova.getDt_ultalt() != null ? lyMatriculaNova.getDt_ultalt().toString() : null);
		if (curso != null && !curso.isEmpty()) { 
			if(lyMatriculaNova.getAno() != null && lyMatriculaNova.getSemestre() != null) {
				if(lyMatriculaNova.getSit_matricula().equals("Cancelado")) {
					DataMap mapExisteEvento12 = servicoEvento.verificaExisteEvento(	TipoEvento.Evento12, curso, 
                                                                                                                                        lyMatriculaNova.getAno(), 
                                                                                                                                        lyMatriculaNova.getSemestre(),
                                               TipoFiltro.SemFiltro,
                                               null, dt_ultAlt, null, null, null);
	       
					if(mapExisteEvento12 != null && !mapExisteEvento12.isEmpty()) {
						Boolean existeEvento12 = mapExisteEvento12.getBoolean("existeEvento");
						Boolean validaEvento12 = mapExisteEvento12.getBoolean("validaEvento");
						
						// Cancelling is blocked only when the event exists but does not validate
						// the change date. No event, or an empty result, lets it through.
						if(existeEvento12 && (!validaEvento12)) {
                                                    throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.evento.existeEvento.naoValidaEventoCancelamento")); 
						}
					}
				}
			}
		}	
		
		

		// Unlike the event checks, this permission check runs even when no course was found.
		if (lyMatriculaNova.getSit_matricula().equals("Cancelado")) {
			servicoPermissaoMatricula.verificaPermissaoCancelamento(curso, turno, curriculo, 
                                serie, 
                                lyMatriculaNova.getAluno(), lyMatriculaNova.getDisciplina());
		}
		
		
		if (curso != null && !curso.isEmpty()) { 
			if(lyMatriculaNova.getAno() != null && lyMatriculaNova.getSemestre() != null) {
				if(lyMatriculaNova.getSit_matricula().equals("Trancado")) {
					DataMap mapExisteEvento5 = servicoEvento.verificaExisteEvento(TipoEvento.Evento5, curso, 
                                            lyMatriculaNova.getAno(), 
                                            lyMatriculaNova.getSemestre(),
                                            TipoFiltro.SemFiltro,
                                            null , dt_ultAlt, null, null, null);
			   	
					if(mapExisteEvento5 != null && !mapExisteEvento5.isEmpty()) {
			   		Boolean existeEvento5 = mapExisteEvento5.getBoolean("existeEvento");
			   		Boolean validaEvento5 = mapExisteEvento5.getBoolean("validaEvento");
			   		
			   		// Same rule as the cancellation check, applied to a lock (Trancado) status.
			   		if(existeEvento5 && (!validaEvento5)) {
                                            throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.evento.existeEvento.naoValidaEventoTrancamento")); 
					}
				}
			}
		} 
		}

		
		
		Date dataInicioPL = null;
		Date dataFimPL = null;
		if(lyMatriculaNova.getSemestre() != null){
			DataMap dataInicioEFimPL = servicoPeriodoLetivo.obterDataInicioEFimPeriodoLetivo(lyMatriculaNova.getAno(), lyMatriculaNova.getSemestre());
			if(dataInicioEFimPL != null && !dataInicioEFimPL.isEmpty()){
				dataInicioPL = dataInicioEFimPL.get("dt_inicio") != null ? dataInicioEFimPL.getDate("dt_inicio") : null;
				dataFimPL = dataInicioEFimPL.get("dt_fim") != null ? dataInicioEFimPL.getDate("dt_fim") : null;
			}
		}
		
		// Unless the caller allows changes outside the term, the last-change date must fall within
		// the term's start and end, both inclusive. No date means no check.
		if((!permiteAlteracaoForaPeriodoLetivo) && (lyMatriculaNova.getDt_ultalt() != null) 
                && (lyMatriculaNova.getDt_ultalt().compareTo(dataInicioPL) < 0 
                || lyMatriculaNova.getDt_ultalt().compareTo(dataFimPL) > 0)) {
			throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.data.fora.periodo.letivo")); 
		}

		if(lyMatriculaNova.getSemestre() != null){
			Boolean existeAlunoTrancado = servicoAluno.verificarAlunoTrancadoNoAnoSemestre(lyMatriculaNova.getAluno(), lyMatriculaNova.getAno(), lyMatriculaNova.getSemestre());
			if(existeAlunoTrancado){
				throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.existe.aluno.trancado"));
			}
		} 
		
		// The student status is read from the raw input map, not from the built entity.
		String sit_aluno = matriculaNova.get("sit_aluno") != null ? 
                        matriculaNova.getString("sit_aluno") : "";
		
		if (sit_aluno.equals(SituacaoAluno.Cancelado.toString())) {
			throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.aluno.cancelado")); 
		}
		
		
		// A null or empty billing flag defaults to "N" before the old and new values are compared,
		// so the "S" test below always sees a value.
		if ((lyMatriculaNova.getCobranca_sep() == null) || 
		    (lyMatriculaNova.getCobranca_sep().equals(""))) {
                    
			lyMatriculaNova.setCobranca_sep("N");
		}
                
                
		
		Boolean ehCobrancaPorDisciplina = servicoCobranca.ehCobrancaPorDisciplina(lyMatriculaNova.getAluno());
		
		Boolean debitoSerie = false;
		Boolean eliminaDebito = false;
		List<DataMap> listaDebitoGeradoParaSerie = null;
		
		if(!ehCobrancaPorDisciplina) {
					
			if(!lyMatriculaAntiga.getCobranca_sep().equals(lyMatriculaNova.getCobranca_sep())){
				// Switching to separate billing checks the student's series debits with no year or
				// semester filter. Exactly one debit needs the caller's confirmation and is then
				// marked for removal. With two or more, only this enrollment's debit link is
				// cleared. With none, nothing changes.
				if (lyMatriculaNova.getCobranca_sep().equals("S")) {
					listaDebitoGeradoParaSerie = listarDebitoGeradoParaSerie(lyMatriculaNova.getAluno(), null, null);
					if(listaDebitoGeradoParaSerie != null && (!listaDebitoGeradoParaSerie.isEmpty())){
						if(listaDebitoGeradoParaSerie.size() <= 1){
							if(!confirmaExclusaoDebitoDisciplinaCobrancaSerie) {
								throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.exclusao.debito.cobranca.serie")); 
							}
							eliminaDebito = true;
						}else{
							lyMatriculaNova.setLanc_deb(null);
						}
					}
				}else{
					if(lyMatriculaNova.getLanc_deb() != null) {
						if(!confirmaExclusaoDebitoDisciplinaCobrancaSeparada) {
							throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.exclusao.debito.cobranca.separada")); 
						}
						eliminaDebito = true;
						debitoSerie   = true;
					}else{
						debitoSerie   = true;
					}
				}
			}
			
			
			 
			
			
		}
		
		// An elective group is accepted if the subject belongs to it or has an equivalence in it.
		// Otherwise the change is rejected with both names in the message.
		if((lyMatriculaNova.getGrupo_eletiva() != null) && (!lyMatriculaNova.getGrupo_eletiva().isEmpty())) {
			
			Boolean existeDisciplinaGrupoEletivas = servicoAluno.verificarDisciplinaDoAlunoNoGrupoEletivas(lyMatriculaNova.getAluno(), lyMatriculaNova.getGrupo_eletiva(), lyMatriculaNova.getDisciplina());
			if(!existeDisciplinaGrupoEletivas) {
				Boolean existeDisciplinaEquivalente = servicoDisciplinaMatricula.verificaExisteEquivalenciaGrupoEletivas(lyMatriculaNova.getAluno(), lyMatriculaNova.getGrupo_eletiva(), lyMatriculaNova.getDisciplina());
				if(!existeDisciplinaEquivalente) {
                                    throw new LyceumException(MensagemLyceum.getReplace("secretaria.matricula.alteracao.nao.existe.equivalencia", 
                                            lyMatriculaNova.getDisciplina(), 
                                            lyMatriculaNova.getGrupo_eletiva())); 
				}
			}
		  
		}
                
                // An approval type must be set if and only if the status is Aprovado.
                if(!lyMatriculaNova.getSit_matricula().equals("Aprovado")){
                    if(lyMatriculaNova.getTipo_aprovacao() != null){
                        throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.situacao.matricula.diferente.aprovada.com.tipo.aprovacao")); 
                    }
                }else{
                    if(lyMatriculaNova.getTipo_aprovacao() == null){
                        throw new LyceumException(MensagemLyceum.get("secretaria.matricula.alteracao.situacao.matricula.diferente.aprovada.sem.tipo.aprovacao")); 
                    }
                }
                
		
		// Every validation above throws before this first write, so a rejected change leaves the
		// enrollment untouched.
		alterarSituacaoMatricula(lyMatriculaNova, lyMatriculaAntiga);
		
		// The schedule clash check runs only when a waiting-list enrollment becomes enrolled.
		if (lyMatriculaAntiga.getSit_matricula().equals("Espera") && 
			lyMatriculaNova.getSit_matricula().equals("Matriculado")) {
			verificaChoqueHorarioMatricula(lyMatriculaNova);
		}
		
		// Runs only when a removal was confirmed above and a debit id is still set. The stored
		// procedure removes the debit, and the entity's link is then cleared.
		if(eliminaDebito && !Validacoes.ehNullOuVazio(lyMatriculaNova.getLanc_deb())){
			Vb_remove_debito_matr.Params p = new Vb_remove_debito_matr.Params();
		
			p.setP_lanc_deb(new BigDecimal(lyMatriculaNova.getLanc_deb().longValue()));
			
			// Produces text such as " Alterada a forma de cobrança: Disciplina D / Turma : T /
			// Ano: A / Período: S", with a double space before "Ano" from the separate append.
			p.setP_descricao(new StringBuilder(" Alterada a forma de cobrança: ").append("Disciplina ").append(lyMatriculaNova.getDisciplina()).append(" / Turma : ").append(lyMatriculaNova.getTurma()).append(" / ").append(" Ano: ").append(lyMatriculaNova.getAno()).append(" / Período: ").append(lyMatriculaNova.getSemestre()).toString());
			
			Vb_remove_debito_matr.execute(repositorio, p);
			lyMatriculaNova.setLanc_deb(null);
		}
		
		
		if(debitoSerie){
			// Unlike the check above, this lookup is limited to the enrollment's year and
			// semester. Only the first row's debit is used, and a null value clears the link
			// instead of keeping the old one.
			List<DataMap> listaDebito = listarDebitoGeradoParaSerie(lyMatriculaNova.getAluno(), lyMatriculaNova.getAno(), lyMatriculaNova.getSemestre());
			
			if(!Validacoes.ehNullOuVazio(listaDebito)){
				if(listaDebito.size() >= 1){
					if(Validacoes.ehNullOuVazio(listaDebito.get(0).getBigDecimal("lancamentoDebito"))) {
						lyMatriculaNova.setLanc_deb(null);
					}else{
						lyMatriculaNova.setLanc_deb(listaDebito.get(0).getBigDecimal("lancamentoDebito").longValue());
					}
					// The update is written only when the series lookup returned at least one row.
					matriculaUpdate(lyMatriculaNova, lyMatriculaAntiga);
				}
			}
		}
		 
		
		// Reactivating a cancelled enrollment closes any open exchange record for that year and
		// semester, using the enrollment's last-change date as its end date.
		if(lyMatriculaAntiga.getSit_matricula().equals("Cancelado") && lyMatriculaNova.getSit_matricula().equals("Matriculado")){
		
			Ly_intercambio intercambioOld = servicoIntercambioDAO.listar(lyMatriculaNova.getAluno(), lyMatriculaNova.getAno(), lyMatriculaNova.getSemestre());
			if(!Validacoes.ehNullOuVazio(intercambioOld) && Validacoes.ehNullOuVazio(intercambioOld.getData_final())){
				Ly_intercambio intercambioNew  = intercambioOld;
				intercambioNew.setData_final(lyMatriculaNova.getDt_ultalt());
				
				servicoIntercambioDAO.alterar(intercambioOld, intercambioNew);
			}
		}
		
		
	}

}
