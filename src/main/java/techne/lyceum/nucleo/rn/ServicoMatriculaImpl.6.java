package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.tabela.Hd_tabelaitem;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_matriculaId;
import techne.lyceum.nucleo.td.TransferenciaTurmaTD;
import techne.lyceum.util.Validacoes;

/**
 * Enrolment rules for a student: timetable clash checks for a new enrolment or a class transfer,
 * debt and active-enrolment lookups, and elective group and approval type lists.
 */
@Service("servicoMatricula")
public class ServicoMatriculaImpl implements ServicoMatricula {

	private Repositorio repositorio;
	
	private ServicoTurma servicoTurma;
	
	private techne.hades.nucleo.rn.ServicoTabelaitemDAO servicoTabelaitemDAO;	
	
	private ServicoHorarios servicoHorarios;
	
	/**
	 * Rebuilds the student's term timetable and throws LyceumException on the first clash, or on a
	 * class without hours that turmaTemHorario does not mark "N".
	 */
	@Override
	public void verificaChoqueHorarioMatricula(Ly_matricula lyMatriculaNova){		
		//Listar a grade do aluno
		List<DataMap> matriculas = listarMatriculasDoAluno(lyMatriculaNova.getAluno(), lyMatriculaNova.getAno(), lyMatriculaNova.getSemestre(), null,null, false);
		
		//Carregando os horarios novos
		List<DataMap> horariosSimulaGeraAgenda = new ArrayList<DataMap>();	
		List<DataMap> HorariosDisciplinasMatricula = new ArrayList<DataMap>();
		for (DataMap matricula : matriculas) {		
			
			//simula matricula dao novos
			matricula.put("sit_matricula", matricula.get("situacaoMatricula"));
			matricula.put("dt_ultalt", matricula.get("dataAtual"));
			matricula.put("obs", matricula.get("Observacao"));
			matricula.put("serie_calculo", matricula.get("serieCalculo"));
			matricula.put("cobranca_sep", matricula.get("ehCobrancaSeparada"));
			matricula.put("grupo_eletiva", matricula.get("grupoEletiva"));
			matricula.put("tipo_aprovacao", matricula.get("tipoAprovacao"));
			matricula.put("conceito_fim", matricula.get("conceitoFim"));
			matricula.put("sit_aluno", matricula.get("situacaoDetalhe"));
			matricula.put("conceito_fim", matricula.get("conceitoFim"));
			matricula.put("conceito_fim_num", matricula.get("conceitoFimNumerico"));
			matricula.put("tot_aulas", matricula.get("totalAulas"));
			matricula.put("perc_presfim", matricula.get("percentualPresencaFim"));
			matricula.put("dt_insercao", matricula.get("dataInsercao"));
			matricula.put("dt_matricula", matricula.get("dataMatricula"));
			matricula.put("num_chamada", matricula.get("numeroChamada"));
			matricula.put("dt_reabertura", matricula.get("dataReabertura"));
			
			HorariosDisciplinasMatricula = servicoHorarios.listarHorariosDisciplinasMatricula(matricula);
			  	
		
			Date dataInicial = null;
			Date dataFinal = null;
			
			Date dataInicioAula = null;
			Date dataFimAula = null;
			
			for (DataMap horario : HorariosDisciplinasMatricula) {
				
				   // The window starts from the class dates, and each bound is replaced by the
				   // lesson date only when the lesson date is later. Example: class runs day 1 to
				   // day 120, lessons run day 10 to day 130, so the window is day 10 to day 130. A
				   // lesson end of day 100 leaves the end at day 120.
				   dataInicial = horario.getDate("dt_inicio_turma");
				   dataFinal = horario.getDate("dt_fim_turma");
				   
				   dataInicioAula = horario.getDate("data_inicio_aula");
				   dataFimAula = horario.getDate("data_fim_aula");
				   
				   if(!Validacoes.ehNullOuVazio(dataInicioAula)){
					   if(dataInicioAula.after(dataInicial)){
						   dataInicial = dataInicioAula;
					   }
				   }
				   
				   if(!Validacoes.ehNullOuVazio(dataFimAula)){
					   if(dataFimAula.after(dataFinal)){
						   dataFinal = dataFimAula;
					   }
				   }
				   
				   
				   // Locked ("Trancado"), exempted ("Dispensado") and cancelled ("Cancelado")
				   // enrolments add nothing to the simulated agenda. They are still checked
				   // against it in the second pass.
				   if(!matricula.getString("sit_matricula").equals("Trancado") && !matricula.getString("sit_matricula").equals("Dispensado") && !matricula.getString("sit_matricula").equals("Cancelado")){
					   horariosSimulaGeraAgenda.addAll(servicoHorarios.simulaGeraAgenda(horario, dataInicial, dataFinal, matricula.getString("aluno")));				   
				   }
			}		
		}
		    
		
		// Second pass. Each of turma, subturma1 and subturma2 is checked against the agenda built
		// from all enrolments, and the first clash found aborts with an exception.
		for (DataMap matricula : matriculas) {
			if (!Validacoes.ehNullOuVazio(matricula.getString("turma"))) {
				if (servicoHorarios.existeHoraAula(matricula.getString("disciplina"), matricula.getString("turma"),
						                           matricula.getShort("ano"), matricula.getByte("semestre")) ) {
					
					String coincideHorario = servicoHorarios.CoincideHorario(horariosSimulaGeraAgenda, matricula.getString("disciplina"), matricula.getString("turma"));
					if (!Validacoes.ehNullOuVazio(coincideHorario)) {
						throw new LyceumException(MensagemLyceum.getReplace("secretaria.matricula.alteracao.coincidencia.horario", coincideHorario));
					}
				} else {
					// When no class hours are registered, the enrolment is rejected unless
					// turmaTemHorario returns "N" for that class.
					if (!servicoTurma.turmaTemHorario(matricula.getString("disciplina"), matricula.getString("turma"),matricula.getShort("ano"), matricula.getByte("semestre")).equals("N")) {
						throw new LyceumException(MensagemLyceum.getReplace("secretaria.matricula.alteracao.turma.sem.horario",
								                  matricula.getString("turma"),matricula.getString("disciplina"),matricula.getShort("ano"), matricula.getByte("semestre")));
					}
				}
			}
			
			if (!Validacoes.ehNullOuVazio(matricula.getString("subturma1"))) {
				if (servicoHorarios.existeHoraAula(matricula.getString("disciplina"), matricula.getString("subturma1"),
                                                   matricula.getShort("ano"), matricula.getByte("semestre"))) {
					
					String coincideHorario = servicoHorarios.CoincideHorario(horariosSimulaGeraAgenda, matricula.getString("disciplina"), matricula.getString("subturma1"));
					if (!Validacoes.ehNullOuVazio(coincideHorario)) {
						throw new LyceumException(MensagemLyceum.getReplace("secretaria.matricula.alteracao.coincidencia.horario", coincideHorario));
					}
				} else {
					if (!servicoTurma.turmaTemHorario(matricula.getString("disciplina"), matricula.getString("subturma1"),matricula.getShort("ano"), 
							                          matricula.getByte("semestre")).equals("N")) {
						throw new LyceumException(MensagemLyceum.getReplace("secretaria.matricula.alteracao.turma.sem.horario",
								                  matricula.getString("subturma1"),matricula.getString("disciplina"),matricula.getShort("ano"), matricula.getByte("semestre")));
					}
				}
			}
			
			
			if (!Validacoes.ehNullOuVazio(matricula.getString("subturma2"))) {
				if (servicoHorarios.existeHoraAula(
							matricula.getString("disciplina"),
							matricula.getString("subturma2"),
							matricula.getShort("ano"), matricula.getByte("semestre"))
						) {
					String coincideHorario = servicoHorarios.CoincideHorario(horariosSimulaGeraAgenda, matricula.getString("disciplina"), matricula.getString("subturma2"));
					if (!Validacoes.ehNullOuVazio(coincideHorario)) {
						throw new LyceumException(MensagemLyceum.getReplace("secretaria.matricula.alteracao.coincidencia.horario", coincideHorario));
					}
				} else {
					if (!servicoTurma.turmaTemHorario(matricula.getString("disciplina"),
							                          matricula.getString("subturma2"),matricula.getShort("ano"), 
							                          matricula.getByte("semestre")).equals("N")) {
						throw new LyceumException(MensagemLyceum.getReplace(
								"secretaria.matricula.alteracao.turma.sem.horario",
								matricula.getString("subturma2"), matricula.getString("disciplina"), matricula.getShort("ano"), matricula.getByte("semestre")));
					}
				}
			}
		
		}		
	}
	

	/**
	 * Same clash check as verificaChoqueHorarioMatricula, but the origin enrolment is first
	 * replaced in memory by the destination class and subclasses.
	 */
	@Override
	public void verificaChoqueHorarioTransferenciaTurma(Ly_matricula lyMatriculaNova, TransferenciaTurmaTD parametrosTD) {
		//Lista grade do aluno antes da alteracao
		List<DataMap> matriculas = listarMatriculasDoAluno( lyMatriculaNova.getAluno(), lyMatriculaNova.getAno(),
                                                            lyMatriculaNova.getSemestre(), null, null, false);
		
		//Atualiza o objeto com os dados novos		
		for (DataMap matricula : matriculas) {		
			// Only the first enrolment matching the origin class, discipline, year and period is
			// moved to the destination; the break stops further matches.
			if (matricula.getString("turma").equals(parametrosTD.getTurmaOrigem())
			&&  matricula.getString("disciplina").equals(parametrosTD.getDisciplinaOrigem()) 
			&&  matricula.getShort("ano").equals(parametrosTD.getAnoOrigem())
			&&  matricula.getByte("semestre").equals(parametrosTD.getPeriodoOrigem()) ) {
				matricula.put("turma", parametrosTD.getTurmaDestino());
				matricula.put("subturma1", parametrosTD.getSubTurma1Destino());
				matricula.put("subturma2", parametrosTD.getSubTurma2Destino());
				
				// The year keeps the origin value while the period takes the destination value.
				matricula.put("ano", parametrosTD.getAnoOrigem());
				matricula.put("semestre", parametrosTD.getPeriodoDestino());
				
				break;

			}				
		}
			
		//Carregando os horarios novos
		List<DataMap> horariosSimulaGeraAgenda = new ArrayList<DataMap>();	
		List<DataMap> HorariosDisciplinasMatricula = new ArrayList<DataMap>();
		for (DataMap matricula : matriculas) {				
			//simula matricula dao novos
			matricula.put("sit_matricula", matricula.get("situacaoMatricula"));
			matricula.put("dt_ultalt", matricula.get("dataAtual"));
			matricula.put("obs", matricula.get("Observacao"));
			matricula.put("serie_calculo", matricula.get("serieCalculo"));
			matricula.put("cobranca_sep", matricula.get("ehCobrancaSeparada"));
			matricula.put("grupo_eletiva", matricula.get("grupoEletiva"));
			matricula.put("tipo_aprovacao", matricula.get("tipoAprovacao"));
			matricula.put("conceito_fim", matricula.get("conceitoFim"));
			matricula.put("sit_aluno", matricula.get("situacaoDetalhe"));
			matricula.put("conceito_fim", matricula.get("conceitoFim"));
			matricula.put("conceito_fim_num", matricula.get("conceitoFimNumerico"));
			matricula.put("tot_aulas", matricula.get("totalAulas"));
			matricula.put("perc_presfim", matricula.get("percentualPresencaFim"));
			matricula.put("dt_insercao", matricula.get("dataInsercao"));
			matricula.put("dt_matricula", matricula.get("dataMatricula"));
			matricula.put("num_chamada", matricula.get("numeroChamada"));
			matricula.put("dt_reabertura", matricula.get("dataReabertura"));
			
			HorariosDisciplinasMatricula = servicoHorarios.listarHorariosDisciplinasMatricula(matricula);
			  		
			Date dataInicial = null;
			Date dataFinal = null;
			
			Date dataInicioAula = null;
			Date dataFimAula = null;
			for (DataMap horario : HorariosDisciplinasMatricula) {
				   dataInicial = horario.getDate("dt_inicio_turma");
				   dataFinal = horario.getDate("dt_fim_turma");
				   
				   dataInicioAula = horario.getDate("data_inicio_aula");
				   dataFimAula = horario.getDate("data_fim_aula");
				   
				   if(!Validacoes.ehNullOuVazio(dataInicioAula)){
					   if(dataInicioAula.after(dataInicial)){
						   dataInicial = dataInicioAula;
					   }
				   }
				   
				   if(!Validacoes.ehNullOuVazio(dataFimAula)){
					   if(dataFimAula.after(dataFinal)){
						   dataFinal = dataFimAula;
					   }
				   }			   
				   
				   if(!matricula.getString("sit_matricula").equals("Trancado") && !matricula.getString("sit_matricula").equals("Dispensado") && !matricula.getString("sit_matricula").equals("Cancelado")){
					   horariosSimulaGeraAgenda.addAll(servicoHorarios.simulaGeraAgenda(horario, dataInicial, dataFinal, matricula.getString("aluno")));				   
				   }
			}		
		}	
		    
		// Unlike verificaChoqueHorarioMatricula, a class with no registered hours raises no error
		// here; only clashes do.
		for (DataMap matricula : matriculas) {

			//Caso foi alterado ve se a nova não tem choque junto com as outras
			if (!Validacoes.ehNullOuVazio(matricula.getString("turma"))) {
				if (servicoHorarios.existeHoraAula(matricula.getString("disciplina"), matricula.getString("turma"), matricula.getShort("ano"), matricula.getByte("semestre"))) {
					String coincideHorario = servicoHorarios.CoincideHorario(horariosSimulaGeraAgenda, matricula.getString("disciplina"), matricula.getString("turma"));
					if (!Validacoes.ehNullOuVazio(coincideHorario)) {
						throw new LyceumException(MensagemLyceum.getReplace("secretaria.matricula.alteracao.coincidencia.horario", coincideHorario));
					}
				}
			}
			
			//Caso foi alterado ve se a nova não tem choque junto com as outras
			if (!Validacoes.ehNullOuVazio(matricula.getString("subturma1"))) {
				if (servicoHorarios.existeHoraAula(matricula.getString("disciplina"),matricula.getString("subturma1"),
						 						   matricula.getShort("ano"), matricula.getByte("semestre"))) {
					String coincideHorario = servicoHorarios.CoincideHorario(horariosSimulaGeraAgenda, matricula.getString("disciplina"), matricula.getString("subturma1"));
					if (!Validacoes.ehNullOuVazio(coincideHorario)) {
						throw new LyceumException(MensagemLyceum.getReplace("secretaria.matricula.alteracao.coincidencia.horario", coincideHorario));
					}				
				}
			}
			
			//Caso foi alterado ve se a nova não tem choque junto com as outras
			if (!Validacoes.ehNullOuVazio(matricula.getString("subturma2"))) {
				if (servicoHorarios.existeHoraAula(matricula.getString("disciplina"), matricula.getString("subturma2"), matricula.getShort("ano"), matricula.getByte("semestre")) ) {
					String coincideHorario = servicoHorarios.CoincideHorario(horariosSimulaGeraAgenda, matricula.getString("disciplina"), matricula.getString("subturma2"));
					if (!Validacoes.ehNullOuVazio(coincideHorario)) {
						throw new LyceumException(MensagemLyceum.getReplace("secretaria.matricula.alteracao.coincidencia.horario", coincideHorario));
					}				
				}
			}
		}		
	}

	/**
	 * True when the student has any row for that year and period. Rows with a null lanc_deb still
	 * count, because only existence is tested.
	 */
	@Override
	public Boolean possuiDividaDeMatricula(String codAluno, Short ano, Byte periodo) {	
		Map<String,Object> parametros = new HashMap<String,Object>();
		parametros.put("ano", ano);
		parametros.put("periodo", periodo);		
		parametros.put("codAluno", codAluno);
		
		String consultaSQL =" SELECT distinct lanc_deb "+ 
							" FROM ly_aluno_matricula "+
							" where aluno = :codAluno"+
							" and  ano =  :ano"+
							" and periodo =  :periodo";
		
		return repositorio.existeRegistroSql(consultaSQL, parametros);		
	}	
	
	/**
	 * Hd_tabelaitem items are DataMaps, so they are copied as-is into a list typed for callers
	 * expecting DataMap.
	 */
	@Override
	public List<DataMap> listarTipoAprovacao() {
		List<DataMap> listaTiposAprovacaoMap = new ArrayList<DataMap>();
		List<Hd_tabelaitem> listaTiposAprovacao = servicoTabelaitemDAO.listar("TipoAprovacao");
		for (DataMap map : listaTiposAprovacao) {
			listaTiposAprovacaoMap.add(map);
		}
		return listaTiposAprovacaoMap;
	}	

	/**
	 * Elective groups linked to the discipline within the student's own course, curriculum and
	 * shift, ordered by group code.
	 */
	@Override
	public List<DataMap> listarGrupoEletivas(String aluno, String disciplina, String grupo) {
		List<DataMap> listaGruposEletivas = new ArrayList<DataMap>();		
		Map<String,Object> parametros = new HashMap<String, Object>();
		parametros.put("aluno", aluno);
		parametros.put("disciplina", disciplina);
		
		StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" SELECT gpe.GRUPO_DISC AS grupo, ");
        consultaSQL.append("    gpe.SERIE AS serie ");
        consultaSQL.append(" FROM LY_GRUPO_ELETIVAS gpe ");
        consultaSQL.append(" INNER JOIN LY_GRADE_ELETIVAS gre ON gpe.GRUPO_DISC = gre.GRUPO_DISC ");
        consultaSQL.append("    AND gpe.CURSO = gre.CURSO ");
        consultaSQL.append("    AND gpe.TURNO = gre.TURNO ");
        consultaSQL.append("    AND gpe.CURRICULO = gre.CURRICULO ");
        consultaSQL.append(" INNER JOIN LY_ALUNO a ON gpe.CURSO = a.CURSO ");
        consultaSQL.append("    AND gpe.CURRICULO = a.CURRICULO ");
        consultaSQL.append("    AND gpe.TURNO = a.TURNO ");
        consultaSQL.append(" WHERE a.ALUNO = :aluno ");
        consultaSQL.append("    AND gre.DISCIPLINA = :disciplina ");
        
        // The group filter and its parameter are added only for a non-empty group. Null or empty
        // returns every matching group.
        if(grupo != null && !grupo.isEmpty()){
        	parametros.put("grupo", grupo);
            consultaSQL.append("  AND gre.GRUPO_DISC = :grupo ");	
        }
           
        consultaSQL.append(" ORDER BY gpe.GRUPO_DISC ");
       
        listaGruposEletivas = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);  
		
		return listaGruposEletivas;
	}
	
	/**
	 * Loads the stored enrolment by its five-part key taken from the map. Missing key fields
	 * become null in the key.
	 */
	private Ly_matricula preencherLyMatricula(DataMap matricula) {
		Ly_matricula matriculaLy = new Ly_matricula();
		
		// A null or empty map gives a new blank entity without touching the repository.
		if(matricula==null || matricula.isEmpty()){
			return matriculaLy;
		}
		
		String alunoAntigo = (matricula.get("aluno")!=null)? matricula.getString("aluno"): null;
		String disciplinaAntiga = (matricula.get("disciplina")!=null)? matricula.getString("disciplina"): null;
		String turmaAntiga = (matricula.get("turma")!=null)? matricula.getString("turma"): null;
		Short anoAntigo = (matricula.get("ano")!=null)? matricula.getShort("ano"): null;
		Byte semestreAntigo = (matricula.get("semestre")!=null)? matricula.getByte("semestre"): null;
		
		Ly_matriculaId id = new Ly_matriculaId(alunoAntigo, disciplinaAntiga, turmaAntiga, anoAntigo, semestreAntigo);
		matriculaLy = (Ly_matricula) repositorio.buscarPorId(id, Ly_matricula.class);		
		// Detached before the caller sets new values on it.
		repositorio.detatch(matriculaLy);
		return matriculaLy;
	}	
	
	//preencher Objeto ly_matricula
	private Ly_matricula preencherLyMatricula_Alteracao(DataMap matriculaAntiga, DataMap matricula) {
		Ly_matricula matriculaLy = new Ly_matricula();
		
		// Checks only the new map. An empty new map returns a blank entity even when the old map
		// is filled.
		if(matricula==null || matricula.isEmpty()){
			return matriculaLy;
		}
				
		matriculaLy = preencherLyMatricula(matriculaAntiga);
		if(matriculaLy != null){
			
			// A key missing from the new map sets that field to null instead of keeping the stored
			// value.
			String sit_matricula = (matricula.get("sit_matricula")!=null)? matricula.getString("sit_matricula"): null;
			matriculaLy.setSit_matricula(sit_matricula);
			Date dt_ultalt = (matricula.get("dt_ultalt")!=null)? matricula.getDate("dt_ultalt"): null;
			matriculaLy.setDt_ultalt(dt_ultalt);
			String obs = (matricula.get("obs")!=null)? matricula.getString("obs"): null;
			matriculaLy.setObs(obs);			
		
			// Semestre is the only key field taken from the new map; aluno, disciplina, turma and
			// ano stay as loaded.
			Byte semestre = (matricula.get("semestre")!=null)? matricula.getByte("semestre"): null;
			matriculaLy.setSemestre(semestre);
			
			Short serie_calculo = (matricula.get("serie_calculo")!=null)? matricula.getShort("serie_calculo"): null;
			matriculaLy.setSerie_calculo(serie_calculo);
			
			String grupo_eletiva = (matricula.get("grupo_eletiva")!=null)? matricula.getString("grupo_eletiva"): null;
			matriculaLy.setGrupo_eletiva(grupo_eletiva);
			
			String tipo_aprovacao = (matricula.get("tipo_aprovacao")!=null)? matricula.getString("tipo_aprovacao"): null;
			matriculaLy.setTipo_aprovacao(tipo_aprovacao);
			
			String conceito_fim = (matricula.get("conceito_fim")!=null)? matricula.getString("conceito_fim"): null;
			matriculaLy.setConceito_fim(conceito_fim);
			
			String cobranca_sep = (matricula.get("cobranca_sep")!=null)? matricula.getString("cobranca_sep"): null;
			matriculaLy.setCobranca_sep(cobranca_sep);
		}
		
	
		return matriculaLy;
	}	

	/**
	 *  Verificado se o aluno tem uma matricula ativa
	 *  @param codAluno, codigo do aluno 
	 *  @return  True ou False.
	 *  
	 */
	@Override
	@Transactional
	public boolean verificaSeAlunoPossuiMatriculaAtiva(String codAluno) {
		// Rejects a missing code before any query runs.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		// Only the status 'Matriculado' counts as active.
		StringBuilder sql = new StringBuilder("select 1 from ly_matricula  where aluno = :codAluno " + " and sit_matricula = 'Matriculado' ");
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		return repositorio.existeRegistroSql(sql.toString(), params);
	}
	
}
