package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_matriculaId;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.nucleo.td.ConfiguracaoNotaDisciplinaTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Service bean registered as "servicoAvaliacao" that finalizes a class by applying its average
 * formulas to each enrollment and updating class and enrollment statuses.
 */
@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {

    /** Repositorio. */
    private Repositorio repositorio;
    
    /** Servico de turma. */
    private ServicoTurma servicoTurma;
    
    /** Servico de opcoes. */
    private ServicoOpcoes servicoOpcoes;
    
    /**
     * Null arguments default to level 0, and to true for both flags. Levels outside 0..3 are
     * rejected. Parent classes and classes without subclasses get formulas applied; child
     * subclasses are only collected and finalized at the end.
     */
    @Override
    @Transactional
    public void efetivaFinalizaTurma(String codDisciplina, String codTurma, Short ano, Byte semestre, Integer nivelATentarAprovar, Boolean alteraSituacaoMatricula, Boolean calculaReprovadosPorFreq) {
        
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        if (nivelATentarAprovar == null) {
            nivelATentarAprovar = 0;
        }
        if (alteraSituacaoMatricula == null) {
            alteraSituacaoMatricula = true;
        }
        if (calculaReprovadosPorFreq == null) {
            calculaReprovadosPorFreq = true;
        }
        
        if (nivelATentarAprovar < 0 || nivelATentarAprovar > 3) {
            throw new LyceumException("O parâmetro \"nivelATentarAprovar\" é inválido.");
        }
        
        // Armazena as subturmas filhas que deverão ser finalizadas no final da iteração.
        List<DataMap> listaSubTurmas = new ArrayList<DataMap>();
        
        // Obter dados da turma
        List<DataMap> dadosTurma = obterDadosTurmaEfetivacao(codDisciplina, codTurma, ano, semestre, true, true);
        if (dadosTurma == null || dadosTurma.isEmpty()) {
            throw new LyceumException(MensagemLyceum.get("donline.media.erro.buscar.dados.turma"));
        }
        
        // Aplicar formula para cada turma, se eh com ou sem subturma.
        for (DataMap turmaMap : dadosTurma) {
            
            String situacaoTurma = turmaMap.getString("sitTurma");
            
            // The flag strings are turned into booleans here because aplicaFormulaTurma reads
            // these same keys with getBoolean.
            turmaMap.put("truncaMedia", Formatador.formataBoolean(turmaMap.getString("truncaMedia")));
            turmaMap.put("temNota", Formatador.formataBoolean(turmaMap.getString("temNota")));
            turmaMap.put("temFreq", Formatador.formataBoolean(turmaMap.getString("temFreq")));
            turmaMap.put("priorizaFreq", Formatador.formataBoolean(turmaMap.getString("priorizaFreq")));
            
            // Level 0 means "derive it from the class status": Aberta gives 1, Formula1 gives 2,
            // Formula2 gives 3, and any other status leaves 0. The parameter itself is
            // overwritten, so once derived the level carries over to every later row of
            // dadosTurma.
            if (nivelATentarAprovar.equals(0)) {                
                if ("Aberta".equalsIgnoreCase(situacaoTurma)) {
                    nivelATentarAprovar = 1;
                } else if ("Formula1".equalsIgnoreCase(situacaoTurma)) {
                    nivelATentarAprovar = 2;
                } else if ("Formula2".equalsIgnoreCase(situacaoTurma)) {
                    nivelATentarAprovar = 3;
                }
            }
            
            // Obtem o numero de formulas configuradas na turma 
            int numFormulas = 0;
            // Counts the configured final-average formulas, 0 to 3. The count decides the new
            // class status and is passed on to the enrollment status calculation.
            if (!Validacoes.ehNullOuVazio(turmaMap.getString("formulaMf1"))) {
                numFormulas++;
            }
            if (!Validacoes.ehNullOuVazio(turmaMap.getString("formulaMf2"))) {
                numFormulas++;
            }
            if (!Validacoes.ehNullOuVazio(turmaMap.getString("formulaMf3"))) {
                numFormulas++;
            }
            
            // Caso a turma possua subturma
            if (!Validacoes.ehNullOuVazio(turmaMap.getString("nivel"))) {
                
                // Obtem os niveis da subturma
                DataMap mapNivel = servicoTurma.obterNivelTurma(turmaMap.getString("nivel"), turmaMap.getString("tipo"));
                Integer nivelNum = mapNivel.getInteger("nivelNum");
                
                // Se eh turma mae, aplica formulas e atualiza a situacao da turma.
                if (nivelNum != null && nivelNum == 0) {
                    this.aplicaFormulaTurma(codDisciplina, codTurma, ano, semestre, turmaMap, nivelATentarAprovar, numFormulas, alteraSituacaoMatricula, calculaReprovadosPorFreq);
                    
                    // Atualiza a situacao da turma
                    if (alteraSituacaoMatricula) {
                        
                        // Verifica qual sera a situacao da turma, de acordo com a formula mais adiantada configurada na turma.
                        String situacaoTurmaNova = obterSituacaoTurmaAprovacao(numFormulas, nivelATentarAprovar);
                        
                        // The class is looked up by the method arguments, not by the codes in the
                        // current row.
                        Ly_turmaId tId = new Ly_turmaId(codDisciplina, codTurma, ano, semestre);
                        Ly_turma t = (Ly_turma) repositorio.buscarPorId(tId, Ly_turma.class);
                        t.setSit_turma(situacaoTurmaNova);
                        repositorio.alterar(t);
                        // Flushing makes the new status visible to queries issued later in the
                        // same transaction, such as the sibling check on the subclasses below.
                        repositorio.flush();
                    }
                    
                // Se eh filha, apenas adiciona na lista de subturmas para posterior verificacao e finalizacao.
                } else {
                    DataMap subTurma = new DataMap();
                    subTurma.put("codDisciplina", turmaMap.getString("disciplina"));
                    subTurma.put("codTurma", turmaMap.getString("turma"));
                    subTurma.put("ano", turmaMap.getString("ano"));
                    subTurma.put("semestre", turmaMap.getString("semestre"));
                    subTurma.put("nivel0", mapNivel.getString("nivel0"));
                    subTurma.put("sitTurma", turmaMap.getString("sit_turma"));
                    listaSubTurmas.add(subTurma);
                }
            // Caso nao possua subturma, aplica formula normalmente
            } else {
                this.aplicaFormulaTurma(codDisciplina, codTurma, ano, semestre, turmaMap, nivelATentarAprovar, numFormulas, alteraSituacaoMatricula, calculaReprovadosPorFreq);
                
                // Atualiza a situacao da turma
                if (alteraSituacaoMatricula) {
                    
                    // Verifica qual sera a situacao da turma, de acordo com a formula mais adiantada configurada na turma.
                    String situacaoTurmaNova = obterSituacaoTurmaAprovacao(numFormulas, nivelATentarAprovar);
                    
                    Ly_turmaId tId = new Ly_turmaId(codDisciplina, codTurma, ano, semestre);
                    Ly_turma t = (Ly_turma) repositorio.buscarPorId(tId, Ly_turma.class);
                    t.setSit_turma(situacaoTurmaNova);
                    repositorio.alterar(t);
                    repositorio.flush();
                }
            }
            
        }
        
        // Finaliza as subturmas, se eh o caso.
        for (DataMap subTurmaMap : listaSubTurmas) {
            
            // Finaliza a turma se todas as suas turmas irmas estiverem finalizadas.
            if (servicoTurma.verificaTurmasFinalizadas(codDisciplina, ano, semestre, subTurmaMap.getString("nivel0"))) {
                Ly_turma t = (Ly_turma) repositorio.buscarPorId(new Ly_turmaId(subTurmaMap.getString("codDisciplina"), subTurmaMap.getString("codTurma"), subTurmaMap.getShort("ano"), subTurmaMap.getByte("semestre")), Ly_turma.class);
                if (t != null) {
                    t.setSit_turma("Finalizada");
                    repositorio.alterar(t);
                }
            }
        }
    }
    
    /**
     * @param nota Nota a ser arredondada
     * @param numeroCasasDec Número de casas decimais a serem consideradas
     * @param trunca Se a nota deve ser truncada ou arredondada
     * @return Nota truncada ou arredondada
     */
    private String roundTruncateNota(String nota, Short numeroCasasDec, Boolean trunca) {
        
        Validacoes.ehNumerico(nota);
        Validacoes.validarCampoObrigatorio(numeroCasasDec, "Número de casas decimais");
        Validacoes.validarCampoObrigatorio(trunca, "Trunca/Arredonda");
        
        BigDecimal notaNum = new BigDecimal(nota);
        
        if (trunca) {
            return notaNum.setScale(numeroCasasDec, BigDecimal.ROUND_DOWN).toString();
        } else {
            return notaNum.setScale(numeroCasasDec, BigDecimal.ROUND_HALF_UP).toString(); 
        }
    }
    
    /**
     * Rejects a null or empty map of class data in addition to the required keys.
     */
    private void validaCamposCalculoMedias(String codDisciplina, String codTurma, Short ano, Byte semestre, DataMap dadosTurma, Integer nivelATentarAprovar) {
        Validacoes.validarCampoObrigatorio(codDisciplina, "Codigo da Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        Validacoes.validarCampoObrigatorio(nivelATentarAprovar, "Nível a tentar aprovar");
        
        if (dadosTurma == null || dadosTurma.isEmpty()) {
            throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Map de dados da turma"));
        }
    }
    
    /**
     * Aplica formula na turma.
     * @param codDisciplina Código da Disciplina
     * @param codTurma Código da Turma
     * @param ano Ano
     * @param semestre Semestre
     * @param dadosTurma Map de dados da turma
     * @param nivelATentarAprovar Nivel do calculo de media a tentar aprovar (1 a 3).
     */
    @Transactional
    private void aplicaFormulaTurma(String codDisciplina, String codTurma, Short ano, Byte semestre, DataMap dadosTurma, Integer nivelATentarAprovar, Integer numeroTotalFormulas, boolean alteraSituacaoMatricula, boolean calculaReprovadosPorFreq) {
        
        // Validar campos obrigatorios
        this.validaCamposCalculoMedias(codDisciplina, codTurma, ano, semestre, dadosTurma, nivelATentarAprovar);
        
        // Obter dados da turma
        String grupoMedia = dadosTurma.getString("grupoMedia");
        // Conceptual classes (grupoMedia set) always use 2 decimal places; only numeric classes
        // use numCasasDecMedia.
        Short numCasasDecMedia = dadosTurma.getString("grupoMedia") == null ? dadosTurma.getShort("numCasasDecMedia") : Short.valueOf("2");
        // Missing flags default to true, so a class without configuration is evaluated by both
        // grade and attendance.
        Boolean truncaMedia = dadosTurma.getBoolean("truncaMedia") == null ? true : dadosTurma.getBoolean("truncaMedia");
        Boolean avaliacaoNota = (dadosTurma.getBoolean("temNota") == null) ? true : dadosTurma.getBoolean("temNota");
        Boolean avaliacaoPres = (dadosTurma.getBoolean("temFreq") == null) ? true : dadosTurma.getBoolean("temFreq");
        Boolean priorizaRepFreq = (dadosTurma.getBoolean("priorizaFreq") == null) ? true : dadosTurma.getBoolean("priorizaFreq");
        String conceitoMin1 = dadosTurma.getString("conceitoMin1");
        String conceitoMin2 = dadosTurma.getString("conceitoMin2");
        String conceitoMin3 = dadosTurma.getString("conceitoMin3");
        String conceitoMinEx = dadosTurma.getString("conceitoMinEx");
        String conceitoMinEx2 = dadosTurma.getString("conceitoMinEx2");
        BigDecimal percPresMin = dadosTurma.getBigDecimal("percPresMin");
        String formula1 = dadosTurma.getString("formulaMf1");
        String formula2 = dadosTurma.getString("formulaMf2");
        String formula3 = dadosTurma.getString("formulaMf3");
        String formulaCA1 = dadosTurma.getString("formulaCa1");
        String formulaCA2 = dadosTurma.getString("formulaCa2");
        String formulaCA3 = dadosTurma.getString("formulaCa3");
        
        // Caso seja turma conceitual, recuperar o valor minimo do conceito, para comparar posteriormente
        if (!Validacoes.ehNullOuVazio(grupoMedia)) {
            
            ConfiguracaoNotaDisciplinaTD configDisciplina = obterConfigsNotaDisciplina(codDisciplina);
            
            try {
                // Each minimum concept is replaced by the minimum numeric value of that concept in
                // the group. Any failure, including an empty result list, becomes a
                // LyceumException naming which minimum is misconfigured.
                conceitoMin1 = listarDetalhesGrupoConceito(configDisciplina.getGrupoMedia(), conceitoMin1).get(0).getValorMinimo().toString();
            } catch (Exception e) {
                throw new LyceumException("Conceito mínimo 1 inválido, vá até a página de critérios de avaliação e consulte se não está configurado de maneira errada.");
            }
            try {
                conceitoMin2 = listarDetalhesGrupoConceito(configDisciplina.getGrupoMedia(), conceitoMin2).get(0).getValorMinimo().toString();
            } catch (Exception e) {
                throw new LyceumException("Conceito mínimo 2 inválido, vá até a página de critérios de avaliação e consulte se não está configurado de maneira errada.");
            }
            try {
                conceitoMin3 = listarDetalhesGrupoConceito(configDisciplina.getGrupoMedia(), conceitoMin3).get(0).getValorMinimo().toString();
            } catch (Exception e) {
                throw new LyceumException("Conceito mínimo 3 inválido, vá até a página de critérios de avaliação e consulte se não está configurado de maneira errada.");
            }
            try {
                conceitoMinEx = listarDetalhesGrupoConceito(configDisciplina.getGrupoMedia(), conceitoMinEx).get(0).getValorMinimo().toString();
            } catch (Exception e) {
                throw new LyceumException("Conceito mínimo para exame 1 inválido, vá até a página de critérios de avaliação e consulte se não está configurado de maneira errada.");
            }
            try {
                conceitoMinEx2 = listarDetalhesGrupoConceito(configDisciplina.getGrupoMedia(), conceitoMinEx2).get(0).getValorMinimo().toString();
            } catch (Exception e) {
                throw new LyceumException("Conceito mínimo para exame 2 inválido, vá até a página de critérios de avaliação e consulte se não está configurado de maneira errada.");
            }
        }
        
        // Verifica se é turma conceitual
        Boolean ehConceitual = !Validacoes.ehNullOuVazio(grupoMedia);
        
        // Obtem as opcoes da turma
        Opcoes o = servicoOpcoes.obtemOpcoes(codDisciplina, codTurma, ano, semestre);
        
        // Obter dados das matriculas da turma
        List<DataMap> listaMatriculas = listarMatriculasEfetivacaoTurma(codDisciplina, codTurma, ano, semestre, o.getFinalizaCancelado());
        // A class with no enrollments aborts the whole finalization instead of being skipped.
        if (listaMatriculas == null || listaMatriculas.isEmpty()) {
            throw new LyceumException("A turma não possui matrículas para aplicação da fórmula.");
        }
        
        // Aplicar formulas para cada matricula da turma
        for (DataMap mapMat : listaMatriculas) {
            
            // Variaveis a serem verificadas apos calculo de nota e frequencia
            Boolean aprovadoNota = false;
            Boolean aprovadoFreq = false;
            String situacao = "";
            String situacaoMatricula = "";
            Integer numFormulasAplicadas = 0;
            
            // Obter objeto de matricula
            Ly_matriculaId matId = new Ly_matriculaId(mapMat.getString("codAluno"), codDisciplina, codTurma, ano, semestre);
            Ly_matricula mat = (Ly_matricula) repositorio.buscarPorId(matId, Ly_matricula.class);
            if (mat == null) {
                throw new LyceumException(MensagemLyceum.getReplace("donline.media.erro.buscar.dados.matricula", mapMat.getString("codAluno")));
            }
            
            // Seta true para as variaveis de aprovado, caso a disciplina nao tenha como formas de avaliacao frequencia NEM nota
            if (!avaliacaoNota && !avaliacaoPres) {
                // With neither grade nor attendance evaluation, the student passes both and the
                // situation is FINAL.
                aprovadoNota = true;
                aprovadoFreq = true;
                situacao = "FINAL";
            }
            
            // Calcula presenca - Frequencia
            if (avaliacaoPres) {
                
                // Calcula presenca para buscar o percentual de presenca. 
                DataMap mapFreq = calcularPresenca(mapMat.getString("codAluno"), codDisciplina, codTurma, ano, semestre, true, mat.getSubturma1(), mat.getSubturma2());
                BigDecimal percPres = mapFreq.getBigDecimal("percentualPresenca");
                BigDecimal aulasDadas = mapFreq.getBigDecimal("aulas_dadas") == null ? BigDecimal.ZERO : mapFreq.getBigDecimal("aulas_dadas");
                BigDecimal aulasPrevistas = mapFreq.getBigDecimal("aulasPrevistas") == null ? BigDecimal.ZERO : mapFreq.getBigDecimal("aulasPrevistas");
                
                // percentualPresenca is on a 0–100 scale and is stored as a fraction, while
                // percPresMin is a fraction and is scaled up to compare, so 87.5 is stored as
                // 0.875 and passes a minimum of 0.75 (75). Dividing by 100 always terminates, so
                // divide needs no rounding mode.
                mat.setPerc_presfim(percPres == null ? BigDecimal.ZERO : percPres.divide(new BigDecimal("100")));
                // The total counts whichever is larger, classes given or planned, e.g. 38 given
                // and 40 planned store 40. Fractions are dropped by intValue.
                mat.setTot_aulas(aulasDadas.intValue() > aulasPrevistas.intValue() ? aulasDadas.intValue() : aulasPrevistas.intValue());
                if (percPres.compareTo(percPresMin.multiply(new BigDecimal(100))) >= 0) {
                    aprovadoFreq = true;
                } else {
                    // Failing attendance still marks the situation FINAL.
                    situacao = "FINAL";
                }
            }
            
            // Verifica Aprovacao
            if (avaliacaoNota) {
                
                // Calcula media e verifica se estudante fora aprovado
                DataMap mapMedia = verificaAprovacao(mapMat.getString("codAluno"), codDisciplina, codTurma, ano, semestre, formula1, formula2, formula3, formulaCA1, formulaCA2, formulaCA3, conceitoMin1, conceitoMin2, conceitoMin3, conceitoMinEx, conceitoMinEx2, nivelATentarAprovar, ehConceitual, numCasasDecMedia, truncaMedia);
                
                // Preenche variaveis auxiliares de nota a partir do Map retornado
                situacao = mapMedia.getString("situacao");
                aprovadoNota = mapMedia.getBoolean("aprovado");
                
                // Preenche media na matricula, se nao possuir frequencia, for aprovado em frequencia ou se os reprovados por frequencia tambem forem calculados
                if ((!avaliacaoPres || aprovadoFreq || calculaReprovadosPorFreq) && !Validacoes.ehNullOuVazio(mapMedia.getString("conceitoMedia"))) {
                    mat.setConceito_fim(mapMedia.getString("conceitoMedia"));
                    if ("FINAL".equalsIgnoreCase(situacao)) {
                        // A numeric concept in a conceptual class is rounded half-up to 2 places,
                        // e.g. "7.456" becomes 7.46.
                        if (ehConceitual && Validacoes.ehNumerico(mapMedia.getString("conceitoMedia"))) {
                            mat.setConceito_fim_num((new BigDecimal(mapMedia.getString("conceitoMedia"))).setScale(2, BigDecimal.ROUND_HALF_UP));
                        } else {
                            mat.setConceito_fim_num(mapMedia.getBigDecimal("conceitoMediaNumerica"));
                        }
                    }
                }
                
                // This stays 0 when the class has no grade evaluation.
                numFormulasAplicadas = mapMedia.getInteger("numFormulasAplicadas");
            }
            
            // Preenche situacao da matricula de acordo com a aprovacao de nota e frequencia
            if (alteraSituacaoMatricula && 
                    !"Cancelado".equalsIgnoreCase(mapMat.getString("sitMatricula")) &&
                    !"Aprovado".equalsIgnoreCase(mapMat.getString("sitMatricula")) &&
                    !"Rep Freq".equalsIgnoreCase(mapMat.getString("sitMatricula")) &&
                    !"Rep Nota".equalsIgnoreCase(mapMat.getString("sitMatricula"))) {
                
                situacaoMatricula = obterSituacaoMatriculaAprovacao(numeroTotalFormulas, numFormulasAplicadas, aprovadoNota, aprovadoFreq, avaliacaoNota, avaliacaoPres, priorizaRepFreq, mapMat.getString("sitMatricula"), situacao);
                mat.setSit_matricula(situacaoMatricula);
            }
            
            // Every enrollment is saved, even when its status is untouched, because attendance
            // percentage and total classes may have changed.
            repositorio.alterar(mat);
            repositorio.flush();
        }
    }

}
