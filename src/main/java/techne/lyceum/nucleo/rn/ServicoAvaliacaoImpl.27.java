package techne.lyceum.nucleo.rn;
import java.util.Date;
import java.util.List;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.nucleo.tabela.Ly_notaId;
import techne.lyceum.nucleo.td.ConfiguracaoNotaDisciplinaTD;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.ParserFormulaAritmetica;
import techne.lyceum.util.Validacoes;

/**
 * Serviço que gerencia processos de avaliacao: notas, grades, criterios e afins.
 */
@Service(value = "servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {

    private Repositorio          repositorio;
    private ServicoData          servicoData;
    private ServicoGradeSerieDAO servicoGradeSerieDAO;
    private ServicoGradeProvaDAO servicoGradeProvaDAO;
    private ServicoGradeFreqDAO  servicoGradeFreqDAO;

    /**
     * Checks the three levels of average (Mf) and approval (Ca) formulas: a level's two formulas
     * and its minimum concept must be filled together. Level 2 needs level 1 complete plus the
     * first exam minimum, and level 3 needs levels 1 and 2 plus both exam minimums. Formulas are
     * parsed only after every structural rule passes.
     */
    private void validaCriteriosAvaliacaoDaTurmaSerie(Long gradeId, String formulaMf1, String formulaMf2, String formulaMf3,
                                                      String formulaCa1, String formulaCa2, String formulaCa3, String conceitoMin1, String conceitoMin2,
                                                      String conceitoMin3, String conceitoMinEx, String conceitoMinEx2) {

        if (!Validacoes.ehNullOuVazio(formulaCa1)) {
            if (Validacoes.ehNullOuVazio(formulaMf1)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.preenchida.media.nula","1","1"));
            } else if (Validacoes.ehNullOuVazio(conceitoMin1)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.preenchida.conceito.minimo.nulo","1","1"));
            }
        }
        if (!Validacoes.ehNullOuVazio(formulaMf1)) {
            if (Validacoes.ehNullOuVazio(formulaCa1)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.preenchida.aprovacao.nula","1","1"));
            } else if (Validacoes.ehNullOuVazio(conceitoMin1)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.preenchida.conceito.minimo.nulo","1","1"));
            }
        }
        if (!Validacoes.ehNullOuVazio(conceitoMinEx) && Validacoes.ehNullOuVazio(conceitoMin1)) { 
            throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.conceitoex.preenchido.conceito.minimo.nulo","1","1"));
        }
        // Level 2 is rejected while any part of level 1 is empty, even if level 2 itself is
        // complete.
        if (!Validacoes.ehNullOuVazio(formulaCa2) || !Validacoes.ehNullOuVazio(formulaMf2)) {
            if (Validacoes.ehNullOuVazio(formulaMf1) || Validacoes.ehNullOuVazio(formulaCa1) || Validacoes.ehNullOuVazio(conceitoMin1)) { 
                throw new LyceumException(MensagemLyceum.get("donline.notas.criterio.avaliacao.preencher.formulaUm.antes.formulaDois"));
            } else if (Validacoes.ehNullOuVazio(conceitoMinEx)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.preencher.conceito.minimo.exame.antes.formulaDoisOuTres","1","2"));
            }
        }
        if (!Validacoes.ehNullOuVazio(formulaCa2)) {
            if (Validacoes.ehNullOuVazio(formulaMf2)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.preenchida.media.nula","2","2"));
            } else if (Validacoes.ehNullOuVazio(conceitoMin2)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.preenchida.conceito.minimo.nulo","2","2"));
            }
        }
        if (!Validacoes.ehNullOuVazio(formulaMf2)) {
            if (Validacoes.ehNullOuVazio(formulaCa2)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.preenchida.aprovacao.nula","2","2"));
            } else if (Validacoes.ehNullOuVazio(conceitoMin2)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.preenchida.conceito.minimo.nulo","2","2"));
            }
        }
        if (!Validacoes.ehNullOuVazio(conceitoMinEx2) && Validacoes.ehNullOuVazio(conceitoMin1)) { 
            throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.conceitoex.preenchido.conceito.minimo.nulo","2","2"));
        }
        // Each branch in this chain raises only one message. When both exam minimums are empty,
        // the combined "1 e 2" message is raised instead of two separate ones.
        if (!Validacoes.ehNullOuVazio(formulaCa3) || !Validacoes.ehNullOuVazio(formulaMf3)) {
            if (Validacoes.ehNullOuVazio(formulaMf1) || Validacoes.ehNullOuVazio(formulaCa1) || Validacoes.ehNullOuVazio(conceitoMin1)
                    || Validacoes.ehNullOuVazio(formulaMf2) || Validacoes.ehNullOuVazio(formulaCa2) || Validacoes.ehNullOuVazio(conceitoMin2)) {
                throw new LyceumException(MensagemLyceum.get("donline.notas.criterio.avaliacao.preencher.formulaUm.formulaDois.antes.formulaTres"));
            } else if (Validacoes.ehNullOuVazio(conceitoMinEx) && Validacoes.ehNullOuVazio(conceitoMinEx2)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.preencher.conceito.minimo.exame.antes.formulaDoisOuTres","1 e 2","3"));
            } else if (Validacoes.ehNullOuVazio(conceitoMinEx)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.preencher.conceito.minimo.exame.antes.formulaDoisOuTres","1","3"));
            } else if (Validacoes.ehNullOuVazio(conceitoMinEx2)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.preencher.conceito.minimo.exame.antes.formulaDoisOuTres","2","3"));
            }
        }
        if (!Validacoes.ehNullOuVazio(formulaCa3)) {
            if (Validacoes.ehNullOuVazio(formulaMf3)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.preenchida.media.nula","3","3"));
            } else if (Validacoes.ehNullOuVazio(conceitoMin3)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.preenchida.conceito.minimo.nulo","3","3"));
            }
        }
        if (!Validacoes.ehNullOuVazio(formulaMf3)) {
            if (Validacoes.ehNullOuVazio(formulaCa3)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.preenchida.aprovacao.nula","3","3"));
            } else if (Validacoes.ehNullOuVazio(conceitoMin3)) { 
                throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.preenchida.conceito.minimo.nulo","3","3"));
            }
        }

        // Validação se a fórmula está válida
        if (!Validacoes.ehNullOuVazio(formulaMf1)) {
            // Only LyceumException is rewrapped with a prefix naming which of the six formulas
            // failed. Other exceptions propagate without that prefix.
            try {
                ParserFormulaAritmetica.validaFormula(formulaMf1);
                this.validarProvasNaFormulaDaGradeSerie(gradeId, null, formulaMf1);
            }
            catch (LyceumException e) {
                throw new LyceumException(new StringBuilder("F\u00f3rmula Media Final 1: ").append(e.getMessage()).toString());
            }
        }
        if (!Validacoes.ehNullOuVazio(formulaCa1)) {
            try {
                ParserFormulaAritmetica.validaFormula(formulaCa1);
                this.validarProvasNaFormulaDaGradeSerie(gradeId, null, formulaCa1);
            }
            catch (LyceumException e) {
                throw new LyceumException(new StringBuilder("F\u00f3rmula Aprova\u00e7\u00e3o 1: ").append(e.getMessage()).toString());
            }
        }
        if (!Validacoes.ehNullOuVazio(formulaMf2)) {
            try {
                ParserFormulaAritmetica.validaFormula(formulaMf2);
                this.validarProvasNaFormulaDaGradeSerie(gradeId, null, formulaMf2);
            }
            catch (LyceumException e) {
                throw new LyceumException(new StringBuilder("F\u00f3rmula Media Final 2: ").append(e.getMessage()).toString());
            }
        }
        if (!Validacoes.ehNullOuVazio(formulaCa2)) {
            try {
                ParserFormulaAritmetica.validaFormula(formulaCa2);
                this.validarProvasNaFormulaDaGradeSerie(gradeId, null, formulaCa2);
            }
            catch (LyceumException e) {
                throw new LyceumException(new StringBuilder("F\u00f3rmula Aprova\u00e7\u00e3o 2: ").append(e.getMessage()).toString());
            }
        }
        if (!Validacoes.ehNullOuVazio(formulaMf3)) {
            try {
                ParserFormulaAritmetica.validaFormula(formulaMf3);
                this.validarProvasNaFormulaDaGradeSerie(gradeId, null, formulaMf3);
            }
            catch (LyceumException e) {
                throw new LyceumException(new StringBuilder("F\u00f3rmula Media Final 3: ").append(e.getMessage()).toString());
            }
        }
        if (!Validacoes.ehNullOuVazio(formulaCa3)) {
            try {
                ParserFormulaAritmetica.validaFormula(formulaCa3);
                this.validarProvasNaFormulaDaGradeSerie(gradeId, null, formulaCa3);
            }
            catch (LyceumException e) {
                throw new LyceumException(new StringBuilder("F\u00f3rmula Aprova\u00e7\u00e3o 3: ").append(e.getMessage()).toString());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional
    public void copiarCriteriosAvaliacaoFrequenciasProvasDaTurmaSerieParaTurmaDisciplina(Long gradeId, Short ano,
                                                                                         Byte periodo, String codDisciplina, String codTurma) {
        // Criteria, then tests, then frequencies are copied from the grade to the class
        // discipline, all inside this one transactional call.
        servicoGradeSerieDAO.copiarCriteriosAvaliacaoDaGradeSerieNaTurmaDisciplina(gradeId, ano, periodo, codDisciplina, codTurma);
        servicoGradeProvaDAO.copiarGradeProvaNaProvaDaTurmaDisciplina(gradeId, ano, periodo, codDisciplina, codTurma);
        servicoGradeFreqDAO.copiarGradeFreqNaFreqDaTurmaDisciplina(gradeId, ano, periodo, codDisciplina, codTurma);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional
    public void manterNotasECalcularAgregadas(List<DataMap> listaNotasMap) {
    	// A null or empty list is rejected before any grade is touched.
    	Validacoes.validarObjetoNuloOuVazio(listaNotasMap, "aonline.infoPessoais.nota.manutencao.dados.nao.informados");
    	LyceumException lyceumException = new LyceumException();
    	
        for (DataMap notaMap : listaNotasMap) {
        	Ly_nota nota = new Ly_nota();
        	ConversorMapEntidade.mapParaEntidade(notaMap, nota);
        	String codProva = nota.getProva();
        	String codAluno = nota.getAluno();
        	Short ano = nota.getAno();
        	Byte periodo = nota.getSemestre();
        	String codDisciplina = nota.getDisciplina();
        	String codTurma = nota.getTurma();
        	String situacaoMatriculado = notaMap.getString("situacaoMatriculado");
        	
        	try {
        		// Only a null concept deletes the grade. An empty string is kept and stored as a
        		// non-attendance.
        		if (nota.getConceito() == null) {
        			/*
        			 * Se campo conceito nulo   =>  Excluir nota do aluno
        			 */
        			this.removerNota(ano, periodo, codDisciplina, codTurma, codProva, codAluno);
        			// Skips the aggregate recalculation for deleted grades.
        			continue;
        		}
        		
        		// An explicit compareceu value from the caller is never overridden.
        		if (nota.getCompareceu() == null) {
        			/*
        			 * Se conceito preenchido e compareceu é nulo  =>  SIM
        			 * Se conceito vazio e compareceu é nulo  =>  NAO
        			 */
        			if (Validacoes.ehNullOuVazio(nota.getConceito())) {
        				// Concept is non-null here, so this branch is reached only for an empty
        				// concept.
        				nota.setCompareceu("N");
        			} else {
        				nota.setCompareceu("S");
        			}
        		}
        		
        		// preencher data com a data corrente se for nula
        		if (nota.getData() == null) {
        			nota.setData(this.servicoData.getDataHoraCorrenteDate());
        		}
        		
        		// Altera a nota se já existir, senão cadastra
        		if (this.repositorio.existeId(new Ly_notaId(codAluno, codDisciplina, codTurma, ano, periodo, codProva), Ly_nota.class)) {
        			this.alterarNota(notaMap);
        		} else {
        			this.cadastrarNota(nota);
        		}
        		
        		/*
        		 *  Calcula as provas agregadas da turma de disciplina, para cada aluno
        		 */
        		
        		// Se nulo, atribuir situacao matriculado
        		if (Validacoes.ehNullOuVazio(situacaoMatriculado)) {
        			// Defaults the enrollment-situation filter to "S" when the caller sent none.
        			situacaoMatriculado = "S";
        		}
        		
        		// Each row supplies PROVA, ALUNO, ANO, SEMESTRE, DISCIPLINA, TURMA, FORMULA and
        		// ORDEM for one aggregated test.
        		List<DataMap> provasComFormulas = this.listaDadosProvaNotasAgregaMatriculadasTurma(codAluno, codDisciplina, codTurma, ano,
					periodo, situacaoMatriculado);
        		for (DataMap MapProvaComFormula : provasComFormulas) {
        			String resultado = null;
        			
        			String codProvaAux = MapProvaComFormula.getString("PROVA");
        			String codAlunoAux = MapProvaComFormula.getString("ALUNO");
        			Short anoAux = MapProvaComFormula.getShort("ANO");
        			Byte periodoAux = MapProvaComFormula.getByte("SEMESTRE");
        			String codDisciplinaAux = MapProvaComFormula.getString("DISCIPLINA");
        			String codTurmaAux = MapProvaComFormula.getString("TURMA");
        			String codFormulaAux = MapProvaComFormula.getString("FORMULA");
        			Short codOrdemAux = MapProvaComFormula.getShort("ORDEM");
        			Long codFormularioAux = null;
        			// Every computed aggregate is stamped with the current time, attendance 'S'
        			// and no formulario.
        			Date codDataAux = this.servicoData.getDataHoraCorrenteDate();
        			Character codCompareceuAux = 'S';
        			
        			// Configuration is fetched per row because each row carries its own
        			// discipline.
        			ConfiguracaoNotaDisciplinaTD configNotaDisciplinaTD = this.obterConfiguracaoNotaDisciplina(codDisciplinaAux);
        			obterConfigsProva(codTurmaAux, codDisciplinaAux, codProvaAux, anoAux, periodoAux);
    
        			// With a grade group, decimal places are unboxed without a null check. A null
        			// value raises inside the try and the row is skipped.
        			if (!Validacoes.ehNullOuVazio(configNotaDisciplinaTD.getGrupoNota())) {
        				try {
        					resultado = this.calculaProvaAgregada(codProvaAux, codFormulaAux, codAlunoAux, codDisciplinaAux, codTurmaAux,
        							anoAux, periodoAux, null, true, configNotaDisciplinaTD.getTruncaMedia(),
        							new Short(configNotaDisciplinaTD.getCasasDecimaisNota().shortValue()));
        				} catch (Exception e) {
        					// Any failure computing this aggregate skips only this row. The
        					// remaining aggregated tests are still processed, and no message is
        					// collected.
        					continue;
        				}
        			} else {
        				try {
        					resultado = this.calculaProvaAgregada(codProvaAux, codFormulaAux, codAlunoAux, codDisciplinaAux, codTurmaAux,
        							anoAux, periodoAux, null, false, configNotaDisciplinaTD.getTruncaMedia(),
        							configNotaDisciplinaTD.getCasasDecimaisNota() == null ? null : Short.valueOf(configNotaDisciplinaTD
        									.getCasasDecimaisNota().shortValue()));
        				} catch (Exception e) {
        					continue;
        				}
        			}
    
        			// A null or empty result leaves any stored value for this aggregated test
        			// unchanged.
        			if (!Validacoes.ehNullOuVazio(resultado)) {
        				DataMap notaMapAux = new DataMap();
        				notaMapAux.put("aluno", codAlunoAux);
        				notaMapAux.put("disciplina", codDisciplinaAux);
        				notaMapAux.put("turma", codTurmaAux);
        				notaMapAux.put("ano", anoAux);
        				notaMapAux.put("semestre", periodoAux);
        				notaMapAux.put("prova", codProvaAux);
        				notaMapAux.put("conceito", resultado);
        				notaMapAux.put("ordem", codOrdemAux);
        				notaMapAux.put("formulario", codFormularioAux);
        				notaMapAux.put("data", codDataAux);
        				notaMapAux.put("compareceu", codCompareceuAux);
    
        				// Same insert-or-update rule as for the submitted grade, keyed by student,
        				// discipline, class, year, semester and test.
        				if (this.repositorio
        						.existeId(new Ly_notaId(codAlunoAux, codDisciplinaAux, codTurmaAux, anoAux, periodoAux, codProvaAux),
        								Ly_nota.class)) {
        					this.alterarNota(notaMapAux);
        				} else {
        					Ly_nota notaAux = new Ly_nota();
        		        	ConversorMapEntidade.mapParaEntidade(notaMapAux, notaAux);
        					this.cadastrarNota(notaAux);
        				}
        			}
        		}
    		} catch (LyceumException e) {
    			// The message of the first LyceumException for this grade is collected and passed
    			// to lancarLyceumException. Nothing further runs for this grade.
    			lyceumException.addMessage(e.getMessage());
    			Validacoes.lancarLyceumException(lyceumException);
    		}
        }
    }
}
