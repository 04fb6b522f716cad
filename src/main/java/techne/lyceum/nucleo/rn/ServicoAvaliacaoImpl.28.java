package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.nucleo.td.ConfiguracaoNotaDisciplinaTD;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;

/**
 * Spring service bean registered as "servicoAvaliacao". It calculates aggregated grades from prova
 * formulas and writes them to LY_NOTA.
 */
@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {

	private Repositorio repositorio;

	private ServicoData servicoData;

	/**
	 * The whole list runs in one transaction. A validation exception from any entry can roll back
	 * notes already written for earlier entries.
	 */
	@Override
	@Transactional
	public void CalcularNotasAgregadas(List<DataMap> listaNotasMap) {

		// A null or empty list is rejected before anything is read.
		Validacoes.validarObjetoNuloOuVazio(listaNotasMap, "aonline.infoPessoais.nota.manutencao.dados.nao.informados");

		LyceumException erros = new LyceumException();

		for (DataMap notaMap : listaNotasMap) {

			// Each input map selects its own set of (aluno, prova) rows and is processed
			// independently.
			List<DataMap> provasParaCalcularNotasAgregadas = this.ObterProvasParaCalculoNotasAgregadas(
					notaMap.getString("CodigoUnidadeResponsavel"),
					notaMap.getShort("Ano"),
					notaMap.getByte("Periodo"),
					notaMap.getString("FlagIncluiInativos"),
					notaMap.getString("FlagTurmaEspecial"),
					notaMap.getByte("SubPeriodo"),
					notaMap.getString("CodigoCurso"),
					notaMap.getString("CodigoTurno"),
					notaMap.getString("CodigoDisciplina"),
					notaMap.getString("CodigoTurma"),
					notaMap.getString("CodigoDocente"),
					notaMap.getString("FlagRecalcula"),
					notaMap.getByte("CodigoSerie"),
					notaMap.getString("CodigoProva"),
					notaMap.getString("CodigoModalidadeCurso"));

			String sDiscAnt = "";
			String sTurAnt = "";
			String sProvaAnt = "";
			String sAlunoAnt = "";

			String sDisciplina;
			String sTurma;
			Short sAno;
			Byte sPeriodo;
			String sAluno;
			String sProva;
			String sResultadoNulo;
			Short codOrdem;

			Boolean bErro = false;
			Boolean bProximoAluno = false;
			Boolean bAtualizaTurmaNivel0 = true;
			Boolean bVerificaProva = false;

			String sRecalcula = notaMap.getString("FlagRecalcula");

			// This value is never changed in this method, so the discipline lookup below depends
			// only on a discipline change.
			String sCopia = "S";

			for (DataMap mapa : provasParaCalcularNotasAgregadas) {

				sDisciplina = mapa.getString("DISCIPLINA");
				sTurma = mapa.getString("TURMA");
				sAno = mapa.getShort("ANO");
				sPeriodo = mapa.getByte("SEMESTRE");
				sAluno = mapa.getString("ALUNO");
				sProva = mapa.getString("PROVA");
				sResultadoNulo = mapa.getString("RESULT_NULO");
				codOrdem = mapa.getShort("ORDEM");

				sAno.shortValue();
				sPeriodo.byteValue();

				// sReplica goes back to "N" on every row, so the subturma copy below runs only on
				// a row that starts a new discipline. A turma change inside the same discipline
				// never copies.
				String sReplica = "N";
				String resultado = null;

				// Group changes are detected row to row, so they depend on the ORDER BY
				// DISCIPLINA, TURMA, ALUNO, ORDEM, PROVA of the provas query. A new group clears
				// the skip flag set by a failed calculation.
				if (sDiscAnt != sDisciplina || sTurAnt != sTurma || sAlunoAnt != sAluno) {
					bProximoAluno = false;
				} 
				
				if (!sCopia.equals("N") && sDiscAnt != sDisciplina) {
						
					Map<String,Object> parsAux = new HashMap<String,Object>();
					parsAux.put("sDisciplina", sDisciplina);
					
					sReplica = (String) repositorio.buscaPrimeiroCampoSql("select COPIA_NOTA_SUBTURMA"
							+ " from ly_disciplina where disciplina = :sDisciplina and tipo is not null", parsAux);

					// A missing or empty COPIA_NOTA_SUBTURMA counts as "N".
					sReplica = Validacoes.ehNullOuVazio(sReplica) ? "N" : sReplica;
					
					String s = "";

				}

				// recupera a turma principal a partir da matrícula

				if (sDiscAnt != sDisciplina || sTurAnt != sTurma) {

					if (sReplica.equals("S") && sCopia.equals("S")) {

						Map<String,Object> parsAux2 = new HashMap<String,Object>();
						parsAux2.put("sDisciplina", sDisciplina);
						parsAux2.put("sAno", sAno);
						parsAux2.put("sPeriodo", sPeriodo);
						parsAux2.put("sTurma", sTurma);

						// The query filters on the same turma it returns, so the result is sTurma
						// when any matrícula matches and null otherwise. A null result skips the
						// subturma copy.
						String sTurmaPrincipal = (String) repositorio.buscaPrimeiroCampoSql(" Select distinct turma from ly_matricula " +
																			 " WHERE \tdisciplina = :sDisciplina " +
																			 "\t\t\tAND ano =  :sAno " +
																			 "\t\t\tAND semestre =  :sPeriodo " +
																			 "\t\t\tAND turma =  :sTurma ", parsAux2);

						if (!Validacoes.ehNullOuVazio(sTurmaPrincipal)) {
							
							List<DataMap> listaNotasSubTurma1Map = this.obtemMatrSubTurma(sAno, sPeriodo, sDisciplina, sTurmaPrincipal, "1", null);
							
							if (listaNotasSubTurma1Map != null && !listaNotasSubTurma1Map.isEmpty()) {

								// The subturma code is taken from the first row and used for every
								// row of the list.
								String codSubTurma1 = listaNotasSubTurma1Map.get(0).getString("subturma1");

								 atualizaProvaNivel0(sAno, sPeriodo, sDisciplina, codSubTurma1, sTurmaPrincipal);

								for (DataMap notaSubTurma1Map : listaNotasSubTurma1Map) {
									
									Ly_nota notaSubTurma1 = new Ly_nota();

									notaSubTurma1.setAluno(notaSubTurma1Map.getString("aluno"));
									notaSubTurma1.setAno(sAno);
									notaSubTurma1.setSemestre(sPeriodo);
									notaSubTurma1.setDisciplina(sDisciplina);
									notaSubTurma1.setTurma(codSubTurma1);
									notaSubTurma1.setCompareceu(notaSubTurma1Map.getString("compareceu"));
									notaSubTurma1.setConceito(notaSubTurma1Map.getString("conceito"));
									notaSubTurma1.setData(notaSubTurma1Map.getDate("data"));
									notaSubTurma1.setFormulario(notaSubTurma1Map.getLong("formulario"));
									notaSubTurma1.setOrdem(notaSubTurma1Map.getShort("ordem"));

									atualizaTurmaNivel0(notaSubTurma1, sTurmaPrincipal);
								}
							}
							
							List<DataMap> listaNotasSubTurma2Map = this.obtemMatrSubTurma(sAno, sPeriodo, sDisciplina, sTurmaPrincipal, "2", null);
							
							if (listaNotasSubTurma2Map != null && !listaNotasSubTurma2Map.isEmpty()) {

								String codSubTurma2 = listaNotasSubTurma2Map.get(0).getString("subturma2");
								
								atualizaProvaNivel0(sAno, sPeriodo, sDisciplina, codSubTurma2, sTurmaPrincipal);
								
								for (DataMap notaSubTurma2Map : listaNotasSubTurma2Map) {
									
									Ly_nota notaSubTurma2 = new Ly_nota();

									notaSubTurma2.setAluno(notaSubTurma2Map.getString("aluno"));
									notaSubTurma2.setAno(sAno);
									notaSubTurma2.setSemestre(sPeriodo);
									notaSubTurma2.setDisciplina(sDisciplina);
									notaSubTurma2.setTurma(codSubTurma2);
									notaSubTurma2.setCompareceu(notaSubTurma2Map.getString("compareceu"));
									notaSubTurma2.setConceito(notaSubTurma2Map.getString("conceito"));
									notaSubTurma2.setData(notaSubTurma2Map.getDate("data"));
									notaSubTurma2.setFormulario(notaSubTurma2Map.getLong("formulario"));
									notaSubTurma2.setOrdem(notaSubTurma2Map.getShort("ordem"));

									atualizaTurmaNivel0(notaSubTurma2, sTurmaPrincipal);
								}
							}
						}
					}
					
					// This check runs once per discipline/turma change. bVerificaProva is then
					// reused for the following rows of the same turma.
					if (!bProximoAluno || sDiscAnt != sDisciplina || sTurAnt != sTurma) {
						
						Map<String,Object> parsAux3 = new HashMap<String,Object>();
						parsAux3.put("sDisciplina", sDisciplina);
						parsAux3.put("sAno", sAno);
						parsAux3.put("sPeriodo", sPeriodo);
						parsAux3.put("sTurma", sTurma);
						
						String sVerificaProva = (String) repositorio
								.buscaPrimeiroCampoSql(" SELECT distinct 'S' FROM LY_NOTA " +
										" WHERE DISCIPLINA = :sDisciplina " + 
										" \t\tAND TURMA = :sTurma " +
										"\t\tAND ANO = :sAno " +
										" \t\tAND SEMESTRE = :sPeriodo", parsAux3);
						
						bVerificaProva = "S".equals(sVerificaProva);									
					}
				}

				// A row is calculated only on its first visit for this discipline, turma and
				// student, or after a reset, and only if LY_NOTA already holds notes for the turma
				// or the prova's RESULT_NULO is not "N". RESULT_NULO is read only when
				// bVerificaProva is false, so it must not be null then.
				if ((!bProximoAluno || sDiscAnt != sDisciplina || sTurAnt != sTurma || sAlunoAnt != sAluno) &&
						(bVerificaProva || !sResultadoNulo.equals("N"))) {
				
					Boolean bNotaCalculada = false;
					
					List<DataMap> NotaCalculada = this.ListaNotasCalculadas(sAluno, sDisciplina, sTurma, sAno, sPeriodo, sProva);
					
					if (!Validacoes.ehNullOuVazio(NotaCalculada)) {

						for (DataMap NCalculada : NotaCalculada) {
							
							if (!Validacoes.ehNullOuVazio(NCalculada.getString("CONCEITO"))) {
								bNotaCalculada = true;
							}						
						}
					}

					// Existing notes count as calculated only if at least one has a non-empty
					// CONCEITO. They are overwritten only when FlagRecalcula is "S". sRecalcula is
					// read only in that case, so it must then be non-null.
					if (!bNotaCalculada || sRecalcula.equals("S")) {

						String sFormulas = mapa.getString("FORMULA");

						// obtém a configuração de nota da disciplina

						ConfiguracaoNotaDisciplinaTD configNotaDisciplinaTD = this.obterConfiguracaoNotaDisciplina(sDisciplina);

						obterConfigsProva(sTurma, sDisciplina, sProva, sAno, sPeriodo);

						// calcula a nota agregada do aluno pela fórmula da prova,
						// conforme a disciplina tenha ou não grupo de nota
						if (!Validacoes.ehNullOuVazio(configNotaDisciplinaTD.getGrupoNota())) {

							try {
								
								// This branch has no null guard, so a discipline with a grupo de
								// nota must have casas decimais set. The else branch passes null
								// instead.
								resultado = calculaProvaAgregada(sProva, sFormulas, sAluno, sDisciplina, sTurma, sAno, sPeriodo, null, true, configNotaDisciplinaTD.getTruncaMedia(),
										new Short(configNotaDisciplinaTD.getCasasDecimaisNota().shortValue()));

							} catch (Exception e) {
																
								// A failed calculation is not rethrown. resultado stays null, so a
								// note is still written with conceito null and compareceu "N".
								// bProximoAluno then skips this student's remaining provas in the
								// group.
								bErro = true;
								
								bProximoAluno = true;
							
							}

						} else {

							try {
								
								resultado = calculaProvaAgregada(sProva, sFormulas, sAluno, sDisciplina, sTurma, sAno, sPeriodo, null, false, configNotaDisciplinaTD.getTruncaMedia(),
										configNotaDisciplinaTD.getCasasDecimaisNota() == null ? null : 	Short.valueOf(configNotaDisciplinaTD.getCasasDecimaisNota().shortValue()));

							} catch (Exception e) {
								
								bErro = true;
								
								bProximoAluno = true;
							}
						}

						// Grava registro de nota agregada na tabela LY_NOTA
										
						DataMap notaMapAux = new DataMap();
						notaMapAux.put("aluno", sAluno);
						notaMapAux.put("disciplina",sDisciplina);
						notaMapAux.put("turma", sTurma);
						notaMapAux.put("ano", sAno); 
						notaMapAux.put("semestre", sPeriodo);
						notaMapAux.put("prova", sProva);
						// A calculation result of "NULL" is stored as a null conceito, but
						// compareceu still uses the raw text. For example, "NULL" gives conceito
						// null and compareceu "S", while null gives conceito null and compareceu
						// "N".
						notaMapAux.put("conceito", "NULL".equals(resultado) ? null : resultado);
						notaMapAux.put("ordem", codOrdem);
						notaMapAux.put("formulario", null);
						notaMapAux.put("data", servicoData.getDataHoraCorrenteDate());
						notaMapAux.put("compareceu", !Validacoes.ehNullOuVazio(resultado) ? "S" : "N");
						
										
						// This updates when any LY_NOTA row exists for the student and prova, even
						// one with an empty conceito, and inserts otherwise.
						if (!Validacoes.ehNullOuVazio(NotaCalculada))
							alterarNota(notaMapAux);
						else {
							
							Ly_nota notaAux = new Ly_nota();
							ConversorMapEntidade.mapParaEntidade(notaMapAux, notaAux);
							cadastrarNota(notaAux);
							
						}
					}
				}
				
				sDiscAnt = sDisciplina;
				sTurAnt = sTurma;
				sProvaAnt = sProva;
				sAlunoAnt = sAluno;
			}
		}
	}

	/**
	 * Monta a lista de provas que terão suas notas calculadas
	 */
	private List<DataMap> ObterProvasParaCalculoNotasAgregadas(

			String CodigoUnidadeResponsavel,
			Short ano, 
			Byte semestre, 
			String FlagIncluiInativos, 
			String FlagTurmaEspecial, 
			Byte subperiodo, 
			String CodigoCurso, 
			String CodigoTurno, 
			String codDisciplina, 
			String codTurma, 
			String CodigoDocente, 
			String FlagRecalcula, 
			Byte CodigoSerie, 
			String CodigoProva, 
			String CodigoModalidadeCurso) {

		Validacoes.validarCampoObrigatorio(CodigoUnidadeResponsavel, "Código da Unidade Responsável");

		Validacoes.validarCampoObrigatorio(ano, "Ano");

		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		Map<String, Object> pars = new HashMap<String, Object>();

		pars.put("CodigoUnidadeResponsavel", CodigoUnidadeResponsavel);
		pars.put("ano", ano);
		pars.put("semestre", semestre);

		// DISTINCT with M.ALUNO yields one row per student and prova. Provas with a blank or null
		// FORMULA are never returned.
		StringBuilder consulta = new StringBuilder(" SELECT DISTINCT M.ALUNO, P.ANO, P.SEMESTRE, P.TURMA, P.PROVA, P.DISCIPLINA, P.FORMULA, P.ORDEM, P.RESULT_NULO " +
												   " FROM LY_PROVA P, LY_ALUNO A, LY_MATRICULA M, LY_CURSO C, LY_FACULDADE F, LY_TURMA T " +
												   " WHERE \tA.CURSO = C.CURSO AND C.FACULDADE = F.FACULDADE AND A.ALUNO = M.ALUNO AND P.DISCIPLINA = M.DISCIPLINA " +
												   " \t\t\tAND P.ANO = M.ANO AND P.SEMESTRE = M.SEMESTRE AND P.DISCIPLINA = T.DISCIPLINA AND P.TURMA = T.TURMA " +
												   " \t\t\tAND P.ANO = T.ANO AND P.SEMESTRE = T.SEMESTRE " +
												   " \t\t\tAND P.FORMULA IS NOT NULL AND LTRIM(LTRIM(P.FORMULA)) <> ''" +
												   "\t\t\tAND F.FACULDADE = :CodigoUnidadeResponsavel " +
												   "\t\t\tAND P.ANO = :ano " +
												   " \t\t\tAND P.SEMESTRE = :semestre ");

		// Each optional filter is added only when its value is non-empty. Otherwise it places no
		// restriction.
		if (!Validacoes.ehNullOuVazio(FlagTurmaEspecial)) {
			consulta.append(" AND T.ESPECIAL = :FlagTurmaEspecial ");
			pars.put("FlagTurmaEspecial", FlagTurmaEspecial);
		}

		if (!Validacoes.ehNullOuVazio(subperiodo)) {
			consulta.append(" AND P.SUBPERIODO = :subperiodo ");
			pars.put("subperiodo", subperiodo);
		}

		if (!Validacoes.ehNullOuVazio(CodigoCurso)) {
			consulta.append(" AND A.CURSO = :CodigoCurso ");
			pars.put("CodigoCurso", CodigoCurso);
		}

		if (!Validacoes.ehNullOuVazio(CodigoTurno)) {
			consulta.append(" AND A.TURNO = :CodigoTurno ");
			pars.put("CodigoTurno", CodigoTurno);
		}

		if (!Validacoes.ehNullOuVazio(codDisciplina)) {
			consulta.append(" AND P.DISCIPLINA = :codDisciplina ");
			pars.put("codDisciplina", codDisciplina);
		}

		if (!Validacoes.ehNullOuVazio(codTurma)) {
			consulta.append(" AND P.TURMA = :codTurma ");
			pars.put("codTurma", codTurma);
		}

		if (!Validacoes.ehNullOuVazio(CodigoDocente)) {
			consulta.append(" AND C.NUM_FUNC = :CodigoDocente ");
			pars.put("CodigoDocente", CodigoDocente);
		}

		if (!Validacoes.ehNullOuVazio(CodigoSerie)) {
			consulta.append(" AND A.SERIE = :CodigoSerie ");
			pars.put("CodigoSerie", CodigoSerie);
		}

		if (!Validacoes.ehNullOuVazio(CodigoProva)) {
			consulta.append(" AND P.PROVA = :CodigoProva ");
			pars.put("CodigoProva", CodigoProva);
		}

		if (!Validacoes.ehNullOuVazio(CodigoModalidadeCurso)) {
			consulta.append(" AND C.MODALIDADE = :CodigoModalidadeCurso ");
			pars.put("CodigoModalidadeCurso", CodigoModalidadeCurso);
		}

		// FlagIncluiInativos must be non-null. "N" keeps only 'Matriculado'. Any other value also
		// includes 'Trancado' and 'Cancelado'.
		if (FlagIncluiInativos.equals("N")) {

			// When a turma is given, students whose SUBTURMA1 or SUBTURMA2 is that turma are also
			// included. Without a turma, only the main TURMA matches.
			if (!Validacoes.ehNullOuVazio(codTurma)) {
				consulta.append(" AND M.SIT_MATRICULA = 'Matriculado' " + 
									"\tAND (P.TURMA = M.TURMA OR P.TURMA = M.SUBTURMA1 OR P.TURMA = M.SUBTURMA2) " +
									"\tORDER BY P.DISCIPLINA, P.TURMA, M.ALUNO, P.ORDEM, P.PROVA ");
			} else {
				consulta.append(" AND P.TURMA = M.TURMA AND M.SIT_MATRICULA = 'Matriculado' " + 
								"\tORDER BY P.DISCIPLINA, P.TURMA, M.ALUNO, P.ORDEM, P.PROVA  ");
			}

		} else {

			if (!Validacoes.ehNullOuVazio(codTurma)) {

					consulta.append(" AND (M.SIT_MATRICULA = 'Matriculado' " + 
										"\tOR M.SIT_MATRICULA = 'Trancado' " + 
										"\tOR M.SIT_MATRICULA = 'Cancelado') " + 
									"\tAND (P.TURMA = M.TURMA OR P.TURMA = M.SUBTURMA1 OR P.TURMA = M.SUBTURMA2) " +
									"\tORDER BY P.DISCIPLINA, P.TURMA, M.ALUNO, P.ORDEM, P.PROVA  ");
			} else {
				consulta.append(" AND P.TURMA = M.TURMA " + 
								"AND (M.SIT_MATRICULA = 'Matriculado' OR M.SIT_MATRICULA = 'Trancado' OR M.SIT_MATRICULA = 'Cancelado') " + 
								"ORDER BY P.DISCIPLINA, P.TURMA, M.ALUNO, P.ORDEM, P.PROVA  ");
			}
		}
		
		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}
	
	
	
	/**
	 * Returns the existing LY_NOTA rows for one student and prova. Every key is mandatory and is
	 * validated before querying.
	 */
	private List<DataMap> ListaNotasCalculadas(
			String codAluno,
			String codDisciplina, 
			String codTurma, 
			Short ano,
			Byte semestre,
			String prova) {
		
			Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
	
			Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
	
			Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
	
			Validacoes.validarCampoObrigatorio(ano, "Ano");
	
			Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		
			Validacoes.validarCampoObrigatorio(prova, "Prova");
		
			String listaAlunosNotas =   
					" SELECT ALUNO,DISCIPLINA,TURMA,ANO,SEMESTRE,PROVA,CONCEITO,ORDEM,FORMULARIO,DATA,COMPARECEU" +
					" FROM LY_NOTA " + 
					" WHERE \tALUNO = :codAluno " + 
					" \t\tAND DISCIPLINA = :codDisciplina " + 
					" \t\tAND TURMA = :codTurma          AND ANO = :ano          AND SEMESTRE = :semestre " +
					" \t\tAND PROVA = :prova ";
			
			Map<String, Object> parametros = new HashMap<String, Object>();
			
			parametros.put("codAluno",codAluno);
			parametros.put("codDisciplina",codDisciplina);
			parametros.put("codTurma" , codTurma);		
			parametros.put("ano", ano);
			parametros.put("semestre", semestre);
			parametros.put("prova", prova);
	
		return repositorio.buscarSqlMap(listaAlunosNotas, parametros);			
	}
	

}
