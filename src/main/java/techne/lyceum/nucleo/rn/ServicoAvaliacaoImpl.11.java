package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.ep.td.ArredondaMediaTD;
import techne.lyceum.nucleo.ep.td.ConceitoFinalTD;
import techne.lyceum.nucleo.ep.td.ValidaFormulasTD;
import techne.lyceum.nucleo.modelo.Disciplina;
import techne.lyceum.nucleo.modelo.Turma;
import techne.lyceum.nucleo.modelo.TurmaId;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Implementação do serviço de avaliação.
 */
@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {

    private Repositorio repositorio;

    /**
     * Computes the final situation and concept of one student in one class. The result holds
     * situacao, conceitoFinal, conceitoFinalNumerico, conceitoAprovacao and msgErro. When the
     * student has no history, all of them are null except conceitoAprovacao, which is "".
     */
    public DataMap calcularMediaFinalHistorico(String codAluno,
            String codDisciplina, String codTurma, Short ano, Byte semestre,
            List<DataMap> notasProvas) {
        int iSituacao = 0;
        
        String pSituacao = null;
        String msg = null;

        TurmaId turmaId = new TurmaId();
        turmaId.setAno(ano);
        turmaId.setSemestre(semestre);
        turmaId.setTurma(codTurma);
        turmaId.setDisciplina(codDisciplina);

        // The class may be absent; every formula and minimum then stays null.
        Turma turma = (Turma) this.repositorio.buscarPorId(turmaId, Turma.class);
        Disciplina disciplina = (Disciplina) this.repositorio.buscarPorId(codDisciplina, Disciplina.class);
        DataMap dadosAluno = buscarHistoricoAluno(codAluno, codDisciplina, codTurma, ano, semestre);

        String sFORMULA1 = turma != null ? turma.getFormulaMediaFinal1() : null;
        String sFORMULA2 = turma != null ? turma.getFormulaMediaFinal2() : null;
        String sFORMULA3 = turma != null ? turma.getFormulaMediaFinal3() : null;

        String sFormulaCA1 = turma != null ? turma.getFormulaCriterioAprovacao1() : null;
        String sFormulaCA2 = turma != null ? turma.getFormulaCriterioAprovacao2() : null;
        String sFormulaCA3 = turma != null ? turma.getFormulaCriterioAprovacao3() : null;

        String sConceitoMin1 = turma != null ? turma.getConceitoMin1() : null;
        String sConceitoMin2 = turma != null ? turma.getConceitoMin2() : null;
        String sConceitoMin3 = turma != null ? turma.getConceitoMin3() : null;
        String sConceitoEx = turma != null ? turma.getConceitoMinEx() : null;
        String sConceitoEx2 = turma != null ? turma.getConceitoMinEx2() : null;

        String sGrupoMedia = disciplina.getGrupoConceitoByGrupoMedia() != null ? disciplina.getGrupoConceitoByGrupoMedia().getGrupo() : "";

        //Prioriza reprovacao por frequencia
        Boolean bPriorizaRepFrequencia = Formatador.formataBoolean(disciplina.getPriorizaFreq().toString());
        //Disc possui alguma avaliacao por nota
        Boolean bAvaliacaoNota = Formatador.formataBoolean(String.valueOf(disciplina.getTemNota()));
        //Disc possui alguma avaliacao por frequencia
        Boolean bAvaliacaoPres = Formatador.formataBoolean(String.valueOf(disciplina.getTemFrequencia()));
        //Qtd casas decimais da media ou conceito final
        Short nCasasDecMedia = disciplina.getQtdCasasDecimaisDaMediaFinal();
        //Trunca media
        Boolean bTruncaMedia = disciplina.getTruncaMedia();

        String sConceitoMedia = null;
        String sConceitoMediaNum = null;
        String pConceitoAprovacao = "";

        if (dadosAluno != null && !dadosAluno.isEmpty()) {
            Boolean bRepFreq = dadosAluno.getString("situacaoHist").equalsIgnoreCase("Rep Freq");
            Boolean bAprovadoNota;
            Boolean bAprovadoPres;
            // define a quantidade de casas decimais do calculo
            if (!Validacoes.ehNullOuVazio(sGrupoMedia)) {
                // A conceptual grade group always forces two decimal places, overriding the
                // discipline's own setting.
                nCasasDecMedia = 2;
                List<DataMap> infoConceitos = consultarConceitos(sGrupoMedia,
                        null);

                if (bAvaliacaoNota) {
                    // Each concept in the group that matches one of the class minimums is replaced
                    // by its numeric minimum, so later comparisons parse numbers. The class value
                    // is upper-cased before matching. Within one row only the first matching
                    // minimum is replaced.
                    for (DataMap infoConceito : infoConceitos) {
                        String conceito = infoConceito.getString("conceito");
                        String valorMinimo = infoConceito.getString("valorMinimo");
                        if (conceito.equals(sConceitoMin1.toUpperCase())) {
                            sConceitoMin1 = valorMinimo;
                        } else if (conceito.equals(sConceitoMin2.toUpperCase())) {
                            sConceitoMin2 = valorMinimo;
                        } else if (conceito.equals(sConceitoMin3.toUpperCase())) {
                            sConceitoMin3 = valorMinimo;
                        } else if (conceito.equals(sConceitoEx.toUpperCase())) {
                            sConceitoEx = valorMinimo;
                        } else if (conceito.equals(sConceitoEx2.toUpperCase())) {
                            sConceitoEx2 = valorMinimo;
                        }
                    }
                }
            }
            bAprovadoNota = false;
            bAprovadoPres = false;
            // Caso a disciplina nao possua notas nem presencas para lancar,
            // fica aprovado
            if (!bAvaliacaoNota && !bAvaliacaoPres) {
                bAprovadoNota = true;
                bAprovadoPres = true;
            } else {
                //Possuir alguma(s) avaliacao por presenca.
                if (bAvaliacaoPres) {
                    // Presence approval depends only on the history status, compared
                    // case-insensitively with "Rep Freq".
                    bAprovadoPres = !bRepFreq;
                } else {
                    // Without frequency evaluation, a stored "Rep Freq" status is ignored.
                    bRepFreq = false;
                    bAprovadoPres = true;
                }
                //Possuir alguma(s) avaliacao por nota.
                if (bAvaliacaoNota) {
                    // Formulas 2 and 3 are always enabled from here. The presence result goes into
                    // the bRepFrequencia parameter.
                    DataMap verificacaoAprovacao = verificarAprovacao(sFormulaCA1, sFORMULA1, sConceitoMin1, sConceitoEx, sFormulaCA2, sFORMULA2, sConceitoMin2,
                            sFormulaCA3, sFORMULA3, sConceitoMin3, sConceitoEx2, nCasasDecMedia, bTruncaMedia, sGrupoMedia, codDisciplina, codTurma, ano,
                            semestre, bPriorizaRepFrequencia, bAprovadoPres, true, true, codAluno, notasProvas);
                    // On a calculation error only the message is kept. The situation stays 0 and
                    // approval stays false, so the block below yields "Rep Nota".
                    if (verificacaoAprovacao.getBoolean("resultado")) {
                        sConceitoMedia = verificacaoAprovacao.getString("pConceitoMedia");
                        sConceitoMediaNum = verificacaoAprovacao.getString("pConceitoMediaNumerica");
                        iSituacao = verificacaoAprovacao.getInteger("pSituacao");
                        pConceitoAprovacao = verificacaoAprovacao.getString("pConceitoAprovacao");
                        bAprovadoNota = verificacaoAprovacao.getBoolean("pAprovado");
                    }else{
                        msg = verificacaoAprovacao.getString("msg");
                    }
                    //Se nao for disciplina conceitual e o conceito de media nao estiver nulo
                    //ou vazio.
                    if (Validacoes.ehNullOuVazio(sGrupoMedia)
                            && !Validacoes.ehNullOuVazio(sConceitoMedia)) {

                    	if(bAprovadoNota && iSituacao == 1) {
                    		pSituacao = "Aprovado";
                    	}else {
                    		pSituacao = "Rep Nota";
                    	}
                    }
                }
            }

            // Verificando a situação para a disciplina que possui avaliacao por
            // nota
            if (!bAprovadoNota && bAvaliacaoNota) {

                if (iSituacao != 1) {
                    pSituacao = "Rep Nota";
                }
            } else {
                pSituacao = "Aprovado";
            }

            // Conceito numerico passa a ser a media numerica
            if (Validacoes.ehNumerico(sConceitoMedia)) {
                sConceitoMediaNum = sConceitoMedia;
            }

            // verificando reprovacao por frequencia
            if (bPriorizaRepFrequencia && Formatador.formataBoolean(String.valueOf(disciplina.getTemFrequencia())) && bRepFreq) {
                pSituacao = "Rep Freq";
            }

            ConceitoFinalTD conceitoFinalTD = new ConceitoFinalTD();
            conceitoFinalTD.setAluno(codAluno);
            conceitoFinalTD.setDisciplina(codDisciplina);
            conceitoFinalTD.setTurma(codTurma);
            conceitoFinalTD.setAno(new BigDecimal(ano.shortValue()));
            conceitoFinalTD.setSemestre(new BigDecimal(semestre.byteValue()));
            conceitoFinalTD.setGrupo(sGrupoMedia);
            conceitoFinalTD.setConceito_fim(sConceitoMedia);
            conceitoFinalTD.setSituacao_fim(pSituacao);
            
            // The situation and concept returned by EP_alterarConceitoFinal replace the ones
            // computed above. sConceitoMediaNum is not read back and keeps its earlier value.
            conceitoFinalTD = EP_alterarConceitoFinal(conceitoFinalTD);
            
            pSituacao = conceitoFinalTD.getSituacao_fim();
            sConceitoMedia = conceitoFinalTD.getConceito_fim();
            // Exceeding the discipline maximum only sets a warning message, replacing any earlier
            // one. The situation is left unchanged.
            if (!Validacoes.ehNullOuVazio(disciplina.getNotaMaxMedia())) {
                if (Validacoes.ehNumerico(sConceitoMediaNum)) {
                    if (new Double(sConceitoMediaNum) > new Double(disciplina.getNotaMaxMedia())) {
                        msg = MensagemLyceum.getReplace("donline.notas.nota.maior.maximo.disciplina", disciplina.getNotaMaxMedia());
                    }
                }
            }
        }
        DataMap retorno = new DataMap();
        retorno.put("situacao", pSituacao);
        retorno.put("conceitoFinal", sConceitoMedia);
        retorno.put("conceitoFinalNumerico", sConceitoMediaNum);
        retorno.put("conceitoAprovacao", pConceitoAprovacao);
        retorno.put("msgErro", msg);
        return retorno;
    }

    // verifica o criterio de aprovação e a media da disciplina, baseando-se no calculo definido na turma
    public DataMap verificarAprovacao(String pFormulaCA1, String pFormula1,
            String pConceitoMin1, String pConceitoEx, String pFormulaCA2,
            String pFormula2, String pConceitoMin2, String pFormulaCA3,
            String pFormula3, String pConceitoMin3, String pConceitoEx2,
            Short pNCasasDecMedia, Boolean pTruncaMedia, String pGrupoMedia,
            String pDisciplina, String pTurma, Short pAno, Byte pSemestre,
            Boolean bPriorizaRepFrequencia,
            Boolean bRepFrequencia,
            Boolean pAplicaFormula_2, Boolean pAplicaFormula_3, String pAluno, List<DataMap> notas) {
        DataMap retorno = new DataMap();
        Boolean pAprovado = false;
        Integer pSituacao = 0;
        String pConceitoAprovacao = null;

        String pConceitoMedia = "";
        String pConceitoMediaNumerica = "";


        // An empty minimum becomes 0. Decimal commas are turned into points so Double can parse
        // them, e.g. "5,5" becomes "5.5".
        if (Validacoes.ehNullOuVazio(pConceitoMin1)) {
            pConceitoMin1 = "0";
        } else {
            pConceitoMin1 = pConceitoMin1.replace(',', '.');
        }

        if (Validacoes.ehNullOuVazio(pConceitoMin2)) {
            pConceitoMin2 = "0";
        } else {
            pConceitoMin2 = pConceitoMin2.replace(',', '.');
        }

        if (Validacoes.ehNullOuVazio(pConceitoMin3)) {
            pConceitoMin3 = "0";
        } else {
            pConceitoMin3 = pConceitoMin3.replace(',', '.');
        }

        ValidaFormulasTD validaFormulas = new ValidaFormulasTD();
        validaFormulas.setAluno(pAluno);
        validaFormulas.setTurma(pTurma);
        validaFormulas.setDisciplina(pDisciplina);
        validaFormulas.setAno(new BigDecimal(pAno.shortValue()));
        validaFormulas.setSemestre(new BigDecimal(pSemestre.byteValue()));
        validaFormulas.setValida_formula1(pFormula1);
        validaFormulas.setValida_formula2(pFormula2);
        validaFormulas.setValida_formula3(pFormula3);
        validaFormulas.setValida_formulaca1(pFormulaCA1);
        validaFormulas.setValida_formulaca2(pFormulaCA2);
        validaFormulas.setValida_formulaca3(pFormulaCA3);
        
        // Only non-empty values returned by EP_validarFormulas replace the formulas; empty ones
        // keep the value passed in.
        validaFormulas = EP_validarFormulas(validaFormulas);
        
        if (!Validacoes.ehNullOuVazio(validaFormulas.getValida_formula1())) {
            pFormula1 = validaFormulas.getValida_formula1();
        }
        if (!Validacoes.ehNullOuVazio(validaFormulas.getValida_formula2())) {
            pFormula2 = validaFormulas.getValida_formula2();
        }
        if (!Validacoes.ehNullOuVazio(validaFormulas.getValida_formula3())) {
            pFormula3 = validaFormulas.getValida_formula3();
        }
        if (!Validacoes.ehNullOuVazio(validaFormulas.getValida_formulaca1())) {
            pFormulaCA1 = validaFormulas.getValida_formulaca1();
        }
        if (!Validacoes.ehNullOuVazio(validaFormulas.getValida_formulaca2())) {
            pFormulaCA2 = validaFormulas.getValida_formulaca2();
        }
        if (!Validacoes.ehNullOuVazio(validaFormulas.getValida_formulaca3())) {
            pFormulaCA3 = validaFormulas.getValida_formulaca3();
        }

        // Criterion 1 is mandatory; without it no grade is computed.
        if (Validacoes.ehNullOuVazio(pFormulaCA1)) {
            retorno.put("msg", MensagemLyceum.getReplace("donline.notas.formula.calculo.vazia", "1"));
            retorno.put("resultado", false);
            return retorno;
        } else {
            try {
                pConceitoAprovacao = calcularNota(pFormulaCA1, notas).toString();
            } catch (Exception ex) {
            	retorno.put("msg", MensagemLyceum.getReplace("donline.notas.erro.calculo.criterio.aprovacao", "1"));
                retorno.put("resultado", false);
                return retorno;
            }
        }

        String sConceitoAux = pConceitoAprovacao;
        // Every criterion or average value is first scaled HALF_UP to pNCasasDecMedia places,
        // which must be non-null, and then passed to EP_arredondarMediaMatr. Example with 2
        // places: 6.845 becomes 6.85.
        sConceitoAux = new BigDecimal(sConceitoAux).setScale(pNCasasDecMedia, RoundingMode.HALF_UP).toString();
        String pConceitoMediaAux = sConceitoAux;
        
        ArredondaMediaTD arredondaTD = new ArredondaMediaTD();
        arredondaTD.setAluno(pAluno);
        arredondaTD.setDisciplina(pDisciplina);
        arredondaTD.setTurma(pTurma);
        arredondaTD.setAno(new BigDecimal(pAno.shortValue()));
        arredondaTD.setSemestre(new BigDecimal(pSemestre.byteValue()));
        arredondaTD.setConceito_fim(pConceitoMediaAux);
        arredondaTD = EP_arredondarMediaMatr(arredondaTD);
        // The returned concept may use a decimal comma; it is normalized so it can be parsed with
        // Double.
        sConceitoAux = arredondaTD.getConceito_fim().replace(',', '.');

        // pConceitoAprovacao temporarily holds the formula 1 result. Its final value is assigned
        // after the cascade.
        pConceitoAprovacao = "";
        try {
            pConceitoAprovacao = calcularNota(pFormula1, notas).toString();
        } catch (Exception ex) {
            retorno.put("msg", MensagemLyceum.getReplace("donline.notas.erro.calculo.formula", "1"));
            retorno.put("resultado", false);
            return retorno;
        }
        String sConceitoMedia = pConceitoAprovacao;
        sConceitoMedia = new BigDecimal(sConceitoMedia).setScale(pNCasasDecMedia, RoundingMode.HALF_UP).toString();
        pConceitoMediaAux = sConceitoMedia;

        arredondaTD = new ArredondaMediaTD();
        arredondaTD.setAluno(pAluno);
        arredondaTD.setDisciplina(pDisciplina);
        arredondaTD.setTurma(pTurma);
        arredondaTD.setAno(new BigDecimal(pAno.shortValue()));
        arredondaTD.setSemestre(new BigDecimal(pSemestre.byteValue()));
        arredondaTD.setConceito_fim(pConceitoMediaAux);
        arredondaTD = EP_arredondarMediaMatr(arredondaTD);
        sConceitoMedia = arredondaTD.getConceito_fim().replace(',', '.');

        // When frequency is prioritized and the flag received as bRepFrequencia is false, the
        // student fails with situation 1 and no grade criterion is tried. The history caller
        // passes bAprovadoPres here.
        if (bPriorizaRepFrequencia && !bRepFrequencia) {
            pAprovado = false;
            pSituacao = 1;
        } else if (new Double(sConceitoAux) >= new Double(pConceitoMin1)) {
            pAprovado = true;
            pSituacao = 1;
        } else if (!Validacoes.ehNullOuVazio(pConceitoEx)
                && (!(new Double(sConceitoAux) < new Double(pConceitoMin1))
                        || !(new Double(sConceitoAux) >= new Double(pConceitoEx)))) {
            pSituacao = 1;
        } else if (pAplicaFormula_2) {
            if (!Validacoes.ehNullOuVazio(pFormulaCA2)) {
                try {
                    sConceitoAux = calcularNota(pFormulaCA2, notas).toString();
                } catch (Exception ex) {
                    retorno.put("msg", MensagemLyceum.getReplace("donline.notas.erro.calculo.criterio.aprovacao", "2"));
                    retorno.put("resultado", false);
                    return retorno;
                }

                sConceitoAux = new BigDecimal(sConceitoAux).setScale(pNCasasDecMedia, RoundingMode.HALF_UP).toString();
                pConceitoMediaAux = sConceitoAux;
                arredondaTD = new ArredondaMediaTD();
                arredondaTD.setAluno(pAluno);
                arredondaTD.setDisciplina(pDisciplina);
                arredondaTD.setTurma(pTurma);
                arredondaTD.setAno(new BigDecimal(pAno.shortValue()));
                arredondaTD.setSemestre(new BigDecimal(pSemestre.byteValue()));
                arredondaTD.setConceito_fim(pConceitoMediaAux);
                arredondaTD = EP_arredondarMediaMatr(arredondaTD);
                sConceitoAux = arredondaTD.getConceito_fim().replace(',', '.');

                try {
                    sConceitoMedia = calcularNota(pFormula2, notas).toString();
                } catch (Exception ex) {
                    retorno.put("msg", MensagemLyceum.getReplace("donline.notas.erro.calculo.formula", "2"));
                    retorno.put("resultado", false);
                    return retorno;
                }
                sConceitoMedia = new BigDecimal(sConceitoMedia).setScale(pNCasasDecMedia, RoundingMode.HALF_UP).toString();
                pConceitoMediaAux = sConceitoMedia;
                arredondaTD = new ArredondaMediaTD();
                arredondaTD.setAluno(pAluno);
                arredondaTD.setDisciplina(pDisciplina);
                arredondaTD.setTurma(pTurma);
                arredondaTD.setAno(new BigDecimal(pAno.shortValue()));
                arredondaTD.setSemestre(new BigDecimal(pSemestre.byteValue()));
                arredondaTD.setConceito_fim(pConceitoMediaAux);
                arredondaTD = EP_arredondarMediaMatr(arredondaTD);
                sConceitoMedia = arredondaTD.getConceito_fim().replace(',', '.');

                if (new Double(sConceitoAux) >= new Double(pConceitoMin2)) {
                    pAprovado = true;
                    pSituacao = 1;
                } else if (!Validacoes.ehNullOuVazio(pConceitoEx2)
                        && (!(new Double(sConceitoAux) < new Double(pConceitoMin2))
                                || !(new Double(sConceitoAux) >= new Double(pConceitoEx2)))) {
                    pSituacao = 1;
                } else if (pAplicaFormula_3) {
                    if (!Validacoes.ehNullOuVazio(pFormulaCA3)) {
                        try {
                            sConceitoAux = calcularNota(pFormulaCA3, notas).toString();
                        } catch (Exception ex) {
                            retorno.put("msg", MensagemLyceum.getReplace("donline.notas.erro.calculo.criterio.aprovacao", "3"));
                            retorno.put("resultado", false);
                            return retorno;
                        }

                        sConceitoAux = new BigDecimal(sConceitoAux).setScale(pNCasasDecMedia, RoundingMode.HALF_UP).toString();
                        pConceitoMediaAux = sConceitoAux;
                        arredondaTD = new ArredondaMediaTD();
                        arredondaTD.setAluno(pAluno);
                        arredondaTD.setDisciplina(pDisciplina);
                        arredondaTD.setTurma(pTurma);
                        arredondaTD.setAno(new BigDecimal(pAno.shortValue()));
                        arredondaTD.setSemestre(new BigDecimal(pSemestre.byteValue()));
                        arredondaTD.setConceito_fim(pConceitoMediaAux);
                        arredondaTD = EP_arredondarMediaMatr(arredondaTD);
                        sConceitoAux = arredondaTD.getConceito_fim().replace(',', '.');

                        try {
                            sConceitoMedia = calcularNota(pFormula3, notas).toString();
                        } catch (Exception ex) {
                            retorno.put("msg", MensagemLyceum.getReplace("donline.notas.erro.calculo.formula", "3"));
                            retorno.put("resultado", false);
                            return retorno;
                        }
                        sConceitoMedia = new BigDecimal(sConceitoMedia).setScale(pNCasasDecMedia, RoundingMode.HALF_UP).toString();
                        pConceitoMediaAux = sConceitoMedia;
                        arredondaTD = new ArredondaMediaTD();
                        arredondaTD.setAluno(pAluno);
                        arredondaTD.setDisciplina(pDisciplina);
                        arredondaTD.setTurma(pTurma);
                        arredondaTD.setAno(new BigDecimal(pAno.shortValue()));
                        arredondaTD.setSemestre(new BigDecimal(pSemestre.byteValue()));
                        arredondaTD.setConceito_fim(pConceitoMediaAux);
                        arredondaTD = EP_arredondarMediaMatr(arredondaTD);
                        sConceitoMedia = arredondaTD.getConceito_fim().replace(',', '.');

                        // Criterion 3 is the last stage, so the situation becomes 1 whether or not
                        // it approves.
                        if (new Double(sConceitoAux) >= new Double(pConceitoMin3)) {
                            pAprovado = true;
                        }
                        pSituacao = 1;
                    }
                } else if (!Validacoes.ehNullOuVazio(pFormulaCA3)) {
                    pSituacao = 2;
                } else {
                    pSituacao = 1;
                }
            }
        } else if (Validacoes.ehNullOuVazio(pFormulaCA2)) {
            pSituacao = 2;
        } else {
            pSituacao = 1;
        }

        // Conceptual groups convert the numbers to concepts. pConceitoMediaAux holds the last
        // average scaled before EP_arredondarMediaMatr, while sConceitoAux is taken after it.
        if (!Validacoes.ehNullOuVazio(pGrupoMedia)) {
            pConceitoAprovacao = this.converteNumericoParaConceitual(pDisciplina, sConceitoAux, true);
            pConceitoMedia = this.converteNumericoParaConceitual(pDisciplina, pConceitoMediaAux, true);
        } else {
            pConceitoAprovacao = sConceitoAux;
            pConceitoMedia = sConceitoMedia;
        }
        // The numeric result is always the EP-rounded average, even for conceptual groups.
        pConceitoMediaNumerica = sConceitoMedia;

        retorno.put("pSituacao", pSituacao);
        retorno.put("pConceitoAprovacao", pConceitoAprovacao);
        retorno.put("pConceitoMedia", pConceitoMedia);
        retorno.put("pConceitoMediaNumerica", pConceitoMediaNumerica);
        retorno.put("pAprovado", pAprovado);
        retorno.put("resultado", true);
        return retorno;
    }
   
}
