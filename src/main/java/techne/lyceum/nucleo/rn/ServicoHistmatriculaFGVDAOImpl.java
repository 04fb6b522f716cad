/*
 * Validates and completes a student's course-history records (Ly_histmatricula) before insert or
 * update, and lists them joined with discipline, institution and academic-period data.
 * validarOperacao reads the options of the student's faculty and course and the discipline's
 * grading settings, rejects grade changes the options forbid, checks the required grade and
 * attendance, and derives the numeric grade from a concept or the concept from a number when the
 * discipline has a grade group. When a record has no ordem, obterOrdem finds or inserts the
 * Ly_hist_faculdade row that links the student to the institution. All database access goes
 * through the inherited repository.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoHistmatriculaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_hist_faculdade;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.util.Validacoes;

@Service("servicoHistmatriculaFGVDAO")
public class ServicoHistmatriculaFGVDAOImpl extends ServicoHistmatriculaDAOBase implements ServicoHistmatriculaFGVDAO{
		
		/**
		 * Set by the setter below; validarOperacao reads the Ly_opcoes of the student's faculty
		 * and course through it.
		 */
		private ServicoOpcoes servicoOpcoes;
		/**
		 * Used only by obterOrdem, to find the student's current course code.
		 */
		private ServicoCurso servicoCurso;
		
		@Autowired
		public void setServicoOpcoes(ServicoOpcoes servicoOpcoes){
			this.servicoOpcoes = servicoOpcoes;
		}
		
		@Autowired
		public void setServicoCurso(ServicoCurso servicoCurso){
			this.servicoCurso = servicoCurso;
		}
		
		@Override
		public List<Ly_histmatricula> listar(String aluno, String codInstituicao, Short ano, Byte periodo){
			Validacoes.validarCampoObrigatorio(aluno, "Aluno");
			
			// The student is required. A null codInstituicao, ano or periodo turns its filter off.
			// Ly_grupo_eletivas is outer-joined, so a record with no elective group keeps a
			// single row with a null categoria_disc.
			String sql = " select distinct hm.*, d.nome_compl, p.id_reduzida, hf.outra_faculdade, g.categoria_disc " +
					 " from Ly_histmatricula hm left join Ly_grupo_eletivas g on hm.grupo_eletiva = g.grupo_disc, " +
					 " Ly_hist_faculdade hf, Ly_disciplina d, Ly_periodo_letivo p " +
					 " where hm.disciplina = d.disciplina " +
					 " and hm.aluno = hf.aluno " +
					 " and hm.ordem = hf.ordem " +
					 " and hm.ano = p.ano " +
					 " and hm.semestre = p.periodo " +
					 " and (hm.grupo_eletiva is null or g.grupo_disc is not null) " +
					 " and hm.aluno = :aluno " +
					 " and (:codInstituicao is null or :codInstituicao = hf.outra_faculdade) " +
					 " and (:ano is null or :ano = hm.ano) " +
					 " and (:periodo is null or :periodo = hm.semestre) ";
			
			// Every named parameter is put in the map even when null, because each ":x is null"
			// test in the query needs a bound value to switch its filter off.
			Map<String, Object> param = new HashMap<>();
			param.put("aluno", aluno);
			param.put("codInstituicao", codInstituicao);
			param.put("ano", ano);
			param.put("periodo", periodo);
			
			// The rows, with the joined columns nome_compl, id_reduzida, outra_faculdade and
			// categoria_disc, are mapped onto Ly_histmatricula.
			List<Ly_histmatricula> lista = getRepositorio()
					.buscarSQLDTO(sql, param, Ly_histmatricula.class);
			
			return lista;
		}
		
		/**
		 * Runs its checks only for inserts and updates; any other operation passes untouched. It
		 * also changes entidadeNova: ordem may be filled in, and nota_final_num or nota_final may
		 * be rewritten, so the saved row can differ from what the caller passed.
		 */
		@Override		
		protected void validarOperacao(Ly_histmatricula entidadeVelha,
		                                   Ly_histmatricula entidadeNova, OperacaoDAO operacao) {
			DataMap rsCurso, rsDisciplina;
		        String disciplina, notaFinal, situacao;
		        BigDecimal notaFinalNum;
		        Ly_opcoes op;

		        if(operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
		            // When the student has no course, FACULDADE and CURSO are both null and the
		            // options lookup runs with nulls.
		            rsCurso = obterDadosCurso(entidadeNova.getAluno());

		            op = servicoOpcoes.obterOpcoes(rsCurso.getString("FACULDADE"), rsCurso.getString("CURSO"));
		            // Under the CALC NAO ALT option an update may not change the final grade or
		            // the history situation; Objects.equals treats two nulls as equal, so leaving
		            // both unset on both sides passes.
		            if(operacao.equals(OperacaoDAO.ALTERACAO) && op.getGera_nota_hist().equals("CALC NAO ALT") &&
		                (!Objects.equals(entidadeNova.getNota_final(), entidadeVelha.getNota_final()) || !Objects.equals(entidadeNova.getSituacao_hist(), entidadeVelha.getSituacao_hist())))
		                throw new LyceumException(MensagemLyceum.get("ServicoHistmatriculaDAO.alteracao.nota.situacao.nao.perimitda"));

		            // The grade values are captured before any rewriting below, so every later
		            // branch tests what the caller sent.
		            notaFinal = entidadeNova.getNota_final();
		            notaFinalNum = entidadeNova.getNota_final_num();            

		            // A missing ordem is resolved from the student, the record's outra_faculdade,
		            // year, semester and discipline; this may insert a Ly_hist_faculdade row as a
		            // side effect.
		            if(Validacoes.ehNullOuVazio(entidadeNova.getOrdem())) {
		            	entidadeNova.setOrdem(obterOrdem(entidadeNova.getAluno(), entidadeNova.getString("outra_faculdade"), entidadeNova.getAno(), entidadeNova.getSemestre(), entidadeNova.getDisciplina()));
		            }

		            // When the discipline is not found, the defaults have TEM_NOTA and TEM_FREQ
		            // set to 'N' and no maximum or grade group.
		            rsDisciplina = obterDadosDisciplina(entidadeNova.getDisciplina());

		            if(rsDisciplina.getString("TEM_NOTA").equals("S")) {
		                situacao = entidadeNova.getSituacao_hist();

		                // Under MANUAL grading, a pass or a fail by grade or by attendance needs a
		                // final grade.
		                if(op.getGera_nota_hist().equals("MANUAL") && (situacao.equals("Rep Nota") || situacao.equals("Rep Freq") || situacao.equals("Aprovado")) && notaFinal == null) {
		                    throw new LyceumException(MensagemLyceum.get("ServicoHistmatriculaDAO.nota.final.obrigatoria"));
		                }

		                // Range checks apply only to disciplines without a grade group, where the
		                // text grade is numeric; a comma separator is accepted, so "7,5" reads as
		                // 7.5, and unparsable text counts as zero.
		                if(notaFinal != null && rsDisciplina.getString("GRUPO_MEDIA") == null) {
		                    BigDecimal notaFinalAux;
		                    try {
								notaFinalAux = new BigDecimal(notaFinal.replace(',','.'));
							} catch (Exception e) {
								notaFinalAux = BigDecimal.ZERO;
							}
		                    
		                    
		                    BigDecimal notaMaxMedia;
						// With no readable NOTA_MAX_MEDIA, 99999 is the upper bound, so only
						// values above it fail.
						try {
							notaMaxMedia = new BigDecimal(
							        rsDisciplina.getString("NOTA_MAX_MEDIA"));
						} catch (Exception e) {
							notaMaxMedia = new BigDecimal("99999");
						}
						BigDecimal notaFinalNumAux = notaFinalNum;
						
						// A missing numeric grade is compared as zero.
						if (notaFinalNumAux == null)
							notaFinalNumAux = BigDecimal.ZERO;

						// With NOTA_MAX_MEDIA 10, a text grade "10,5" parses to 10.5 and is
						// rejected here; the numeric grade is checked on its own below.
						if (notaFinalAux.compareTo(notaMaxMedia) > 0) {
							throw new LyceumException(
									MensagemLyceum
											.get("ServicoHistmatriculaDAO.nota.final.maior.que.nota.maxima"));
						}

						if (notaFinalNumAux.compareTo(notaMaxMedia) > 0) {
							throw new LyceumException(
									MensagemLyceum
											.get("ServicoHistmatriculaDAO.nota.final.numerica.maior.que.nota.maxima"));
						}	
		                }
		            }
		            // Disciplines that track attendance require PERC_PRESENCA, whatever the grade
		            // outcome.
		            if(rsDisciplina.getString("TEM_FREQ").equals("S")){
		            	Validacoes.validarCampoObrigatorio(entidadeNova.getPerc_presenca(), "PERC_PRESENCA");
		            }

		            disciplina = entidadeNova.getDisciplina();
		            if(obterGrupoMedia(disciplina) != null) {
		                // With false, validarNotaFinal is true only for non-empty text that does
		                // not parse as a number, that is a concept; a concept sent without a
		                // number gets its value from ly_conceito.
		                if(validarNotaFinal(notaFinal, false) && notaFinalNum == null)
		                    entidadeNova.setNota_final_num(converterNotaFinalNum(notaFinal, disciplina));
		                else if (!validarNotaFinal(notaFinal, false) && notaFinalNum != null) {
		                    // When the text is empty or numeric but a number was sent, the concept
		                    // is taken from the range holding the number, and the number is then
		                    // replaced by that concept's stored value, so it snaps to the concept.
		                    entidadeNova.setNota_final(converterNotaFinalConceito(notaFinalNum, disciplina));
		                    entidadeNova.setNota_final_num(converterNotaFinalNum(entidadeNova.getNota_final(), disciplina));
		                }
		            }
		            else { 
		                // With true, validarNotaFinal accepts only non-empty numeric text; it is
		                // cut or padded to the discipline's decimal places and replaces any
		                // numeric grade that was sent.
		                if(validarNotaFinal(notaFinal, true)) {
		                    BigDecimal notaFinalFormat =  getFormataNota(notaFinal, disciplina);
		                    entidadeNova.setNota_final_num(notaFinalFormat);
		                 }
		            }
		        }
		        
			
		}
		
		
		/**
		 * Returns FACULDADE and CURSO of the student's course, or a map with both keys set to null
		 * when nothing is found, so the caller can read both keys without a null check.
		 */
		private DataMap obterDadosCurso(String aluno) {
		    String consulta = " SELECT C.FACULDADE, C.CURSO " +
		                        " FROM LY_CURSO C " +
		                        " INNER JOIN LY_ALUNO A " +
		                        " ON C.CURSO = A.CURSO " +
		                        " WHERE A.ALUNO = :aluno ";
		    Map<String, Object> pars = new HashMap<String, Object>();
		    pars.put("aluno",aluno);
		    
		    DataMap curso = (DataMap) getRepositorio().buscaResultadoUnicoSql(consulta, pars);
		    
		    if(curso == null) {
		        curso = new DataMap();
		        curso.put("FACULDADE", null);
		        curso.put("CURSO", null);
		    }

		    return curso;
		}
		
		/**
		 * Reads the grading settings of one discipline; an unknown discipline yields defaults
		 * meaning no grade, no attendance, no maximum and no grade group.
		 */
		private DataMap obterDadosDisciplina(String disciplina) {
		    String consulta = " SELECT TEM_NOTA, TEM_FREQ, NOTA_MAX_MEDIA, GRUPO_MEDIA " +
		                    " FROM LY_DISCIPLINA " +
		                    " WHERE DISCIPLINA = :disciplina ";
		    Map<String, Object> pars = new HashMap<String, Object>();
		    pars.put("disciplina",disciplina);
		    DataMap d = (DataMap) getRepositorio().buscaResultadoUnicoSql(consulta, pars);
		    if(d == null) {
		        d = new DataMap();
		        d.put("TEM_NOTA", 'N');
		        d.put("TEM_FREQ", 'N');
		        d.put("NOTA_MAX_MEDIA", null);
		        d.put("GRUPO_MEDIA", null);
		    }
		    
		    return d;
		}
		
		/**
		 * Cuts a text grade to the discipline's N_CASAS_DEC_MEDIA decimal places or pads it with
		 * zeros, then parses it. With 2 places, "7,456" becomes 7.45 and "7,4" becomes 7.40. Text
		 * without a separator, or a discipline with 0 places, is parsed as it is, and unparsable
		 * text yields 0.
		 */
		private BigDecimal getFormataNota(String notaFinal, String disciplina) {
			Map<String, Object> pars = new HashMap<>();
			pars.put("disciplina", disciplina);

		    // IFNULL makes a missing setting read as 0 places, which skips the formatting below.
		    String consultaSQL = "SELECT {fn IFNULL(N_CASAS_DEC_MEDIA, 0)} FROM LY_DISCIPLINA WHERE DISCIPLINA = :disciplina ";
		    BigDecimal numeroCasas = (BigDecimal) getRepositorio().buscaPrimeiroCampoSql(consultaSQL, pars); //Número de Casas Decimais
		    
		    notaFinal = notaFinal.replace(',', '.' );
		    if(numeroCasas != null && notaFinal.contains(".") && (numeroCasas.compareTo(BigDecimal.ZERO) > 0)) {
		            // The -1 limit keeps a trailing empty part, so "7." still has decimal[1] as ""
		            // and, with 2 places, is padded to "7.00".
		            String[] decimal = notaFinal.split("\\.", -1);
		            if(decimal[1].length() >= numeroCasas.intValue() && numeroCasas.compareTo(BigDecimal.ZERO) > 0) {
		                notaFinal = decimal[0] + "." + decimal[1].substring(0, numeroCasas.intValue());
		            }
		            else {
		                // completa as casas decimais com zeros à direita
		                notaFinal = decimal[0].toString() + "." +
		                        String.format("%-" + numeroCasas.toString() + "s", decimal[1]).replace(' ', '0' );
		            }
		    }

		   BigDecimal nota;
		try {
			nota = new BigDecimal(notaFinal);
		} catch (Exception e) {
			nota = new BigDecimal(0);
		}
		    return nota;
		}
		
		/**
		 * Finds the concept of the discipline's grade group whose range, both bounds included,
		 * contains the number, taking the first matching row.
		 */
		private String converterNotaFinalConceito(BigDecimal nota, String disciplina) {
		    Map<String, Object> pars = new HashMap<String, Object>();
		    pars.put("nota", nota);
		    pars.put("grupo", obterGrupoMedia(disciplina));
		    String consultaSQL = " Select Conceito " +
		                            " From ly_conceito " +
		                            " Where grupo = :grupo and " +
		                            "       valor_minimo <= :nota and " +
		                            "       valor_maximo >= :nota ";
		    return (String) getRepositorio().buscaPrimeiroCampoSql(consultaSQL, pars);
		}
		
		/**
		 * Looks up the numeric value stored for a concept in the discipline's grade group, taking
		 * the first matching row.
		 */
		private BigDecimal converterNotaFinalNum(String conceito, String disciplina) {
		    Map<String, Object> pars = new HashMap<String, Object>();
		    pars.put("conceito", conceito);
		    pars.put("grupo", obterGrupoMedia(disciplina));
		    String consultaSQL = " Select nota " +
		                            " From ly_conceito " +
		                            " Where grupo = :grupo and " +
		                            "       Conceito = :conceito ";
		    return (BigDecimal) getRepositorio().buscaPrimeiroCampoSql(consultaSQL, pars);
		}
		
		/**
		 * Returns ehNumerico when the text parses as a number after a comma becomes a dot, and its
		 * opposite when it does not. Null or empty text gives false: a null fails inside the try
		 * and the final check then overrides the result.
		 */
		private boolean validarNotaFinal(String notaFinal, boolean ehNumerico) {
		    boolean valida = ehNumerico;
		    try {
		    	new BigDecimal(notaFinal.replace(',', '.'));
		    }
		    catch (Exception e) {
				valida = !ehNumerico;
			}

		    if(notaFinal == null || notaFinal.length() == 0)
		        valida = false;
		    
		    return valida;
		}
		
		/**
		 * Each call runs its own query, so validarOperacao and both converters read the
		 * discipline's group again.
		 */
		private String obterGrupoMedia(String disciplina) {
		    Map<String, Object> pars = new HashMap<String, Object>();
		    pars.put("disciplina", disciplina);
		    String consultaSQL = "SELECT GRUPO_MEDIA FROM LY_DISCIPLINA WHERE DISCIPLINA = :disciplina ";
		    return (String) getRepositorio().buscaPrimeiroCampoSql(consultaSQL, pars);
		}
		
		/**
		 * Finds the ordem of the Ly_hist_faculdade row that links the student to an institution
		 * under the student's current course, or inserts such a row with the next ordem: the
		 * student's maximum plus one, or 1 when the student has none. If that ordem already holds
		 * the same discipline in the same year and semester, a further row is inserted with the
		 * next ordem and that one is returned, so the new record does not repeat the discipline in
		 * an ordem.
		 */
		private Short obterOrdem(String aluno,String faculdade, Short pAno, Byte pSemestre, String pDisciplina) {
			Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
			Validacoes.validarCampoObrigatorio(faculdade, "Código da Faculdade");
			Short ordem = null;
            String sCurso = null;
            DataMap dmCursoAluno = new DataMap();

            // sCurso stays null when the lookup returns nothing or an empty course code.
            dmCursoAluno = servicoCurso.obterCursoAluno(aluno);
            
            if (!Validacoes.ehNullOuVazio(dmCursoAluno) &&
                    !Validacoes.ehNullOuVazio(dmCursoAluno.getString("codCurso")))
            	sCurso = dmCursoAluno.getString("codCurso");
            
            Map<String, Object> pars = new HashMap<String, Object>();
            pars.put("aluno", aluno);
            pars.put("faculdade", faculdade);
            pars.put("sCurso", sCurso);
			String consultaSQL = " select ordem"
					+ " from ly_hist_faculdade"
					+ " where  outra_faculdade = :faculdade"
					+ " and  aluno = :aluno and curso = :sCurso " ;

			BigDecimal retorno = (BigDecimal) getRepositorio().buscaPrimeiroCampoSql(consultaSQL, pars);
			if( Validacoes.ehNullOuVazio(retorno) ){

				Map<String, Object> pars2 = new HashMap<String, Object>();
				pars2.put("aluno", aluno);
				
				// The next ordem comes from the student's overall maximum across all institutions;
				// a maximum of 3 gives 4.
				String consultaSQL2 = " select max(ordem) from ly_hist_faculdade where  aluno = :aluno " ;
				BigDecimal retorno2 = (BigDecimal) getRepositorio().buscaPrimeiroCampoSql(consultaSQL2, pars2);

				Ly_hist_faculdade lyHistFaculdade = new Ly_hist_faculdade();
				Short aux = null;
				
				if( Validacoes.ehNullOuVazio(retorno2) ){
					
					lyHistFaculdade.setOrdem( new Short("1") ); 
				}else{
					aux = new Short(retorno2.toString());
					aux = (short) (aux + 1);
					lyHistFaculdade.setOrdem(aux); 
				}
				lyHistFaculdade.setAluno( aluno );
				lyHistFaculdade.setOutra_faculdade( faculdade );
				lyHistFaculdade.setCurso(sCurso);
				lyHistFaculdade.setNome_epoca_estudou( null );
				lyHistFaculdade.setNumero_ata( null );
				lyHistFaculdade.setData_ata( null );
				lyHistFaculdade.setModalidade( null );
				lyHistFaculdade.setLei_regente( null );

				// The link row is inserted before ordem is returned, so the history record saved
				// afterwards can refer to it.
				getRepositorio().inserir( lyHistFaculdade );

				if( Validacoes.ehNullOuVazio(retorno2) ){


					ordem = new Short("1");
				}else{

					ordem = aux;
				}
			}else{

				ordem = new Short(retorno.toString());
			}
			Map<String, Object> pars1 = new HashMap<String, Object>();
			pars1.put("aluno", aluno);
			pars1.put("ordem", ordem);
			pars1.put("ano", pAno);
			pars1.put("semestre", pSemestre);
			pars1.put("disciplina", pDisciplina);

			String consultaSQL1 = " SELECT ORDEM " +
					" FROM LY_HISTMATRICULA " +
					" WHERE 	ALUNO = :aluno " +
					" 			AND ORDEM = :ordem " +
					"			AND ANO = :ano " +
					"			AND SEMESTRE = :semestre " +
					"			AND DISCIPLINA = :disciplina ";
			// Looks for a history row of the same discipline, year and semester under the chosen
			// ordem.
			BigDecimal retorno1 = (BigDecimal) getRepositorio().buscaPrimeiroCampoSql(consultaSQL1, pars1);

			// a disciplina já existe nessa ordem: cria uma nova ordem para o aluno
			if( !Validacoes.ehNullOuVazio(retorno1) ){

					Map<String, Object> pars3 = new HashMap<String, Object>();
					
					pars3.put("aluno", aluno);
					
					// Again numbered from the student's overall maximum, so a maximum of 4 gives
					// 5.
					String consultaSQL3 = " select max(ordem) from ly_hist_faculdade where  aluno = :aluno " ;
					BigDecimal retorno3 = (BigDecimal) getRepositorio().buscaPrimeiroCampoSql(consultaSQL3, pars3);
					
					Ly_hist_faculdade lyHistFaculdade = new Ly_hist_faculdade();
					Short aux = null;
					
					if( Validacoes.ehNullOuVazio(retorno3) ){
						
						lyHistFaculdade.setOrdem( new Short("1") ); 
						
					}else{
						
						aux = new Short(retorno3.toString());
						aux = (short) (aux + 1);
						lyHistFaculdade.setOrdem(aux); 
					}
					lyHistFaculdade.setAluno( aluno );
					lyHistFaculdade.setOutra_faculdade( faculdade );
					lyHistFaculdade.setCurso(sCurso);
					lyHistFaculdade.setNome_epoca_estudou( null );
					lyHistFaculdade.setNumero_ata( null );
					lyHistFaculdade.setData_ata( null );
					lyHistFaculdade.setModalidade( null );
					lyHistFaculdade.setLei_regente( null );
					
					// This extra link row has the same institution and course as the first one.
					getRepositorio().inserir( lyHistFaculdade );
					
					if( Validacoes.ehNullOuVazio(retorno3) ){
						
						ordem = new Short("1");
					}else{
						
						ordem = aux;
					}
			}
			
			return ordem;
		}
}
