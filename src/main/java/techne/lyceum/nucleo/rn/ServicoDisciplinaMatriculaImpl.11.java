package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Confirma_exclusao;
import techne.lyceum.data.storedprocedures.Processa_matricula_grupo;
import techne.lyceum.nucleo.constantes.TipoMatricula;
import techne.lyceum.nucleo.modelo.ProcessaMatriculaGrupo;
import techne.lyceum.nucleo.tabela.Ly_contrato_aluno;
import techne.lyceum.nucleo.tabela.Ly_remove_matricula_grupo;
import techne.lyceum.nucleo.td.DisciplinaMatriculaTD;
import techne.lyceum.util.Validacoes;

@Service("servicoDisciplinaMatricula")
public class ServicoDisciplinaMatriculaImpl implements ServicoDisciplinaMatricula{

    private Repositorio repositorio;
    private DatabaseUtil databaseUtil;

    @Autowired
    private ServicoContratoAlunoDAO servicoContratoAlunoDAO;

    /**
     * Confirms the secretary's enrolment for one student. It splits the selected subjects into
     * removals and additions, writes both to the session tables, removes contracts when needed,
     * runs the exclusion and then the group enrolment procedure. Everything runs in one
     * transaction.
     */
    @Override
    @Transactional
    public void confirmarMatriculaSecretaria(String codAluno, List<DisciplinaMatriculaTD> disciplinas, ConfigMatricula configMatricula) {

        Short iSerie= null;
        Short ano = configMatricula.getAnoShort();
        Byte periodo = configMatricula.getPeriodoByte();

        Short sSerie = buscaSerieAluno(codAluno, configMatricula.getProgressaojarealizada());

        boolean temDisciplinaNova = false;
        if ((disciplinas != null)&&(!disciplinas.isEmpty())) {

            // ver_LimiteCredito vem da config de matricula
            boolean ver_LimiteCredito = configMatricula.getVer_limite_credito();

            //-- Na pre-matricula sem limite de credito não verifica limite de credito.
            if (  (configMatricula.getTipoMatriculaEnum() == TipoMatricula.PreMatricula) &&
                  (configMatricula.getPre_matr_sem_lim_cred()== true) ) {
                ver_LimiteCredito = false;
            }


            List<ProcessaMatriculaGrupo> matriculas = new ArrayList<ProcessaMatriculaGrupo>();
            Date data = new Date();

            // Options of a grouped subject are flattened into the same list and handled like
            // ordinary entries. Removed options are flagged so they take the removal path below.
            List<DisciplinaMatriculaTD> disciplinasAgrupadas = agrupaSubTurmas(disciplinas);

            List<DisciplinaMatriculaTD> listaTotalOpcoes = new ArrayList<DisciplinaMatriculaTD>();
            for (DisciplinaMatriculaTD disciplina : disciplinasAgrupadas) {
                if(disciplina.getListaOpcoes()!=null && !disciplina.getListaOpcoes().isEmpty()){
                    for (DisciplinaMatriculaTD opcao : disciplina.getListaOpcoes()) {
                        listaTotalOpcoes.add(opcao);
                    }
                }
                if(disciplina.getListaOpcoesRemovidas()!=null && !disciplina.getListaOpcoesRemovidas().isEmpty()){
                    for (DisciplinaMatriculaTD opcaoRemovida : disciplina.getListaOpcoesRemovidas()) {
                        opcaoRemovida.setRemovida(true);
                        listaTotalOpcoes.add(opcaoRemovida);
                    }
                }
                // The nested lists are cleared, so after this loop each option exists only as its
                // own entry in the list.
                disciplina.setListaOpcoesRemovidas(null);
                disciplina.setListaOpcoes(null);
            }
            disciplinasAgrupadas.addAll(listaTotalOpcoes);

            Boolean temRemovidas = false;
            Boolean exclusaoPriorizacao = false;
            // Rows in the session tables are keyed by the database session id. Both tables are
            // cleared first so rows left by an earlier call on the same session are not processed
            // with this request.
            String spId = databaseUtil.getCurrentSPID();
            limpaLyProcessaMatriculaGrupo(spId);
            limpaLyRemoveMatriculaGrupo(spId);


            for (DisciplinaMatriculaTD disciplina : disciplinasAgrupadas) {

                DataMap grade = discGrade(codAluno, disciplina.getDisciplina(), configMatricula.getProgressaojarealizada());

                // Entries flagged as removed go to ly_remove_matricula_grupo for
                // Confirma_exclusao. All others are collected in matriculas for
                // Processa_matricula_grupo.
                if(disciplina.getRemovida() != null && disciplina.getRemovida()){
                    temRemovidas = true;
                    // A removal with no option chosen marks the exclusion as coming from
                    // prioritisation. This only reaches the procedure when the type is not
                    // Matricula.
                    if(Validacoes.ehNullOuVazio(disciplina.getOpcao())){
                        exclusaoPriorizacao = true;
                    }
                    Ly_remove_matricula_grupo removeMatGrupo = new  Ly_remove_matricula_grupo();
                        removeMatGrupo.setSessao_id(spId);
                        removeMatGrupo.setDisciplina(disciplina.getDisciplina());
                        removeMatGrupo.setTipo(grade.getString("tipo"));
                        removeMatGrupo.setTurma(disciplina.getTurma());
                        removeMatGrupo.setAno(ano);
                        removeMatGrupo.setSemestre(periodo);
                        removeMatGrupo.setSubturma1(Validacoes.ehNullOuVazio(disciplina.getSubturma1())?null:disciplina.getSubturma1());
                        removeMatGrupo.setSubturma2(Validacoes.ehNullOuVazio(disciplina.getSubturma2())?null:disciplina.getSubturma2());
                        removeMatGrupo.setSit_matricula("Matriculado");
                        removeMatGrupo.setSit_detalhe(Validacoes.ehNullOuVazio(disciplina.getSituacaoDetalhe())?null:disciplina.getSituacaoDetalhe());
                        removeMatGrupo.setObs("Matrícula NG");
                        removeMatGrupo.setMatriculanova("S");

                        // iSerie is reassigned for every subject from its grade row. The student's
                        // series sSerie is the fallback when the grade has none.
                        iSerie = grade.getShort("serie");
                        if(iSerie==null){
                            removeMatGrupo.setSerie_ideal(sSerie);
                        }else{
                            removeMatGrupo.setSerie_ideal(iSerie);
                        }
                        removeMatGrupo.setSerie_calculo(serieCalculo(codAluno, disciplina.getDisciplina()));

                        if(grade.getBoolean("bPertenceGrade")) {
                            if (sSerie == iSerie) {
                                removeMatGrupo.setCobranca_sep("N");
                            }else{
                                removeMatGrupo.setCobranca_sep("S");
                            }
                        }else{
                            removeMatGrupo.setCobranca_sep("S");
                        }

                        removeMatGrupo.setDt_confirmacao(data);
                        removeMatGrupo.setDt_insercao(data);
                        removeMatGrupo.setDt_matricula(data);
                        removeMatGrupo.setGrupo_eletiva(("".equals(disciplina.getGrupoEletiva()))?null:disciplina.getGrupoEletiva());
                        removeMatGrupo.setConfirmacao_lider("N");
                        // With prioritisation the row is left unallocated and needs an option. A
                        // missing option defaults to "1". Without prioritisation the option is
                        // always null.
                        if(configMatricula.getPriorizacao()){
                            removeMatGrupo.setAlocado("N");
                        }else{
                            removeMatGrupo.setAlocado("S");
                        }
                        if(configMatricula.getPriorizacao()){
                            if(disciplina.getOpcao() == null){
                                removeMatGrupo.setOpcao("1");
                            }else{
                                removeMatGrupo.setOpcao(disciplina.getOpcao().toString());
                            }
                        }else {
                            removeMatGrupo.setOpcao(null);
                        }
                        removeMatGrupo.setDisciplina_subst(("".equals(disciplina.getDisciplinaSubst()))?null:disciplina.getDisciplinaSubst());
                        removeMatGrupo.setTurma_subst(("".equals(disciplina.getTurmaSubst()))?null:disciplina.getTurmaSubst());
                        removeMatGrupo.setContexto("Tela de Matricula");

                        // For removals the vacancy, timetable and prerequisite checks come from
                        // the subject's own flags. For additions they come from the enrolment
                        // config.
                        removeMatGrupo.setVervaga(disciplina.getVerificaVaga()?"S":"N");
                        removeMatGrupo.setVerhorario(disciplina.getVerificaHorario()?"S":"N");
                        removeMatGrupo.setVerprereq(disciplina.getVerificaPreRequisitos()?"S":"N");
                        removeMatGrupo.setVerlimitescreditos(ver_LimiteCredito?"S":"N");
                        removeMatGrupo.setVergrade("N");
                        removeMatGrupo.setVermaxreprovacao("N");
                        removeMatGrupo.setVerdiscipadap("N");
                        removeMatGrupo.setVerplanoestudo("N");
                        removeMatGrupo.setVercargahoraria("N");

                        removeMatGrupo.setAceite_online("S");

                        // The pre-enrolment key is only set for PreMatricula. For other types it
                        // is left unset.
                        if(configMatricula.getTipoMatriculaEnum() == TipoMatricula.PreMatricula){
                            removeMatGrupo.setChave_prematr((disciplina.getChavePreMatricula() != null ? Long.valueOf(disciplina.getChavePreMatricula().longValue()) : null));
                        }

                        // A non-empty lancDebito must be numeric, otherwise the Long conversion
                        // throws NumberFormatException.
                        removeMatGrupo.setLanc_deb(
                                Validacoes.ehNullOuVazio(disciplina.getLancDebito())?null:new Long(disciplina.getLancDebito()));

                    //-- aqui que os registros são inseridos na tabela ly_remove_matricula_grupo
                    repositorio.inserir(removeMatGrupo);
                }else{

                    //-- aqui que as matriculas dos alunos são montadas
                    ProcessaMatriculaGrupo matriculaGrupo = new ProcessaMatriculaGrupo();
                        if(configMatricula.getAceite_disciplinas()){
                            matriculaGrupo.setAceiteOnline(true);
                        }
                        matriculaGrupo.setDisciplina(disciplina.getDisciplina());
                        matriculaGrupo.setTipo(grade.getString("tipo"));
                        matriculaGrupo.setTurma(disciplina.getTurma());
                        matriculaGrupo.setAno(ano);
                        matriculaGrupo.setSemestre(periodo);
                        matriculaGrupo.setSubturma1(Validacoes.ehNullOuVazio(disciplina.getSubturma1())?null:disciplina.getSubturma1());
                        matriculaGrupo.setSubturma2(Validacoes.ehNullOuVazio(disciplina.getSubturma2())?null:disciplina.getSubturma2());
                        // An empty situation in the config defaults to "Matriculado".
                        matriculaGrupo.setSituacaoMatricula(Validacoes.ehNullOuVazio(configMatricula.getSituacaomatricula())?"Matriculado":configMatricula.getSituacaomatricula());

                        matriculaGrupo.setSituacaoDetalhe(buscarSitDetalhe(codAluno, disciplina.getDisciplina(), sSerie));
                        matriculaGrupo.setObservacao("Matrícula NG");

                        // A change of class counts as a new enrolment for the row, but only isNova
                        // sets temDisciplinaNova, which triggers contract removal.
                        if(Boolean.TRUE.equals(disciplina.isNova()) || Boolean.TRUE.equals(disciplina.getTrocouDeTurma())) {
                            matriculaGrupo.setMatriculaNova(true);
                        }else{
                            matriculaGrupo.setMatriculaNova(false);
                        }
                        if((disciplina.isNova()) && (!temDisciplinaNova)) {
                            temDisciplinaNova = true;
                        }

                        iSerie = grade.getShort("serie");
                        if(iSerie==null){
                            matriculaGrupo.setSerieIdeal(sSerie);
                        }else{
                            matriculaGrupo.setSerieIdeal(iSerie);
                        }
                        // If no calculation series is found, the ideal series set just above is
                        // used instead.
                        Short serieCalculo = serieCalculo(codAluno, disciplina.getDisciplina());
                        if (serieCalculo == null){
                            serieCalculo = matriculaGrupo.getSerieIdeal();
                        }
                        matriculaGrupo.setSerieCalculo(serieCalculo);

                        if(grade.getBoolean("bPertenceGrade")) {
                            if (sSerie == iSerie) {
                                matriculaGrupo.setCobrancaSep("N");
                            }else{
                                matriculaGrupo.setCobrancaSep("S");
                            }
                        }else{
                            matriculaGrupo.setCobrancaSep("S");
                        }

                        matriculaGrupo.setDataInsercao(data);
                        matriculaGrupo.setDataMatricula(data);
                        matriculaGrupo.setGrupoEletiva(("".equals(disciplina.getGrupoEletiva()))?null:disciplina.getGrupoEletiva());
                        matriculaGrupo.setConfirmacaoLider(null);
                        if(configMatricula.getPriorizacao()){
                           matriculaGrupo.setAlocado("N");
                        }else{
                            matriculaGrupo.setAlocado("S");
                        }
                        if(configMatricula.getPriorizacao()){
                            if(disciplina.getOpcao() == null){
                                matriculaGrupo.setOpcao("1");
                            }else{
                                matriculaGrupo.setOpcao(disciplina.getOpcao().toString());
                            }
                        }else {
                            matriculaGrupo.setOpcao(null);
                        }
                        matriculaGrupo.setDisciplinaSubst(("".equals(disciplina.getDisciplinaSubst()))?null:disciplina.getDisciplinaSubst());
                        matriculaGrupo.setTurmaSubst(("".equals(disciplina.getTurmaSubst()))?null:disciplina.getTurmaSubst());
                        matriculaGrupo.setContexto("Tela de Matricula");

                        matriculaGrupo.setVerificaVaga(configMatricula.getVervaga());
                        matriculaGrupo.setVerificaHorario(configMatricula.getVerhorario());
                        matriculaGrupo.setVerificaPreRequisitos(configMatricula.getVerprereq());
                        matriculaGrupo.setVerificaLimitesCreditos(ver_LimiteCredito);

                        matriculaGrupo.setVerificaGrade(false);
                        matriculaGrupo.setVerificaMaxReprovacoes(false);
                        matriculaGrupo.setVerificaDisciplinaAdapt(false);
                        matriculaGrupo.setVerificaPlanoEstudo(false);
                        matriculaGrupo.setVerificaCargaHoraria(false);

                        if(configMatricula.getTipoMatriculaEnum() == TipoMatricula.PreMatricula){
                            matriculaGrupo.setManual(true);
                            matriculaGrupo.setConfirmada(false);
                            matriculaGrupo.setDispensada(false);
                        }

                        matriculaGrupo.setLanc_deb(
                                Validacoes.ehNullOuVazio(disciplina.getLancDebito())?null:new Long( disciplina.getLancDebito()));
                    matriculas.add(matriculaGrupo);
                }
            }

            // Any removal or any new subject invalidates the student's contracts for this year and
            // period. Each one is removed and recorded as removed.
            boolean removeContrato= false;
            if(temRemovidas){
                removeContrato= true;
            }
            if( temDisciplinaNova){
                removeContrato= true;
            }
            if(removeContrato){
                List<Ly_contrato_aluno> listarContratosAluno = servicoContratoAlunoDAO.listarContratosAluno(codAluno, ano, periodo);
                for (Ly_contrato_aluno ly_contrato_aluno : listarContratosAluno) {
                    servicoContratoAlunoDAO.removerContratoAlunoEInserirContratoRemovido(ly_contrato_aluno.getId_contrato_aluno());
                }
            }
            // Order matters. Contracts are removed first, then the additions are written to the
            // session table, then Confirma_exclusao drops the removed subjects. Processing the
            // additions comes last.
            insereMatriculaGrupo(matriculas);
            if (temRemovidas) {

                //-- aqui as disciplinas são excluídas da matrícula do aluno
                Confirma_exclusao.Params params = new Confirma_exclusao.Params();
                    params.setP_sessao_id(spId);
                    params.setP_aluno(codAluno);
                    // A null year or period is sent to the procedure as 0.
                    params.setP_ano(ano != null ? new BigDecimal(ano) : new BigDecimal("0"));
                    params.setP_semestre(periodo != null ? new BigDecimal(periodo) : new BigDecimal("0"));
                    params.setP_contexto("Tela de Matricula");

                    // Only Matricula is sent as a regular enrolment. Every other type is sent as
                    // pre-enrolment with the study plan flag on and no class change.
                    if (configMatricula.getTipoMatriculaEnum() == TipoMatricula.Matricula) {
                        params.setP_pre_matricula("N");
                    } else {
                        params.setP_pre_matricula("S");

                        if (exclusaoPriorizacao) {
                            params.setP_vem_priorizacao_graduacao("S");
                        } else {
                            params.setP_vem_priorizacao_graduacao("N");
                        }

                        params.setP_troca_turma("N");
                        params.setP_plano_estudo("S");
                    }

                Confirma_exclusao.execute(repositorio, params);

                // The removal rows have been consumed, so they are cleared and no later call on
                // this session sees them.
                limpaLyRemoveMatriculaGrupo(spId);
            }

            // Any type other than Matricula is processed as pre-enrolment.
            Boolean ehPreMatricula = true;
            if (configMatricula.getTipoMatriculaEnum() == TipoMatricula.Matricula) {
                ehPreMatricula = false;
            }
            // These are the fixed settings for the enrolment screen: no class change, no source
            // subject, study plan and prioritisation duplicate checks on.
            Boolean ehTrocaTurma = false;
            Boolean validaPlanoEstudo = true;
            Boolean validaDuplicidadePriorizacao = true;
            String disciplinaOrigem = null;

            // -- aqui que as diciplinas serão processadas
            this.processaMatriculaGrupo(  codAluno,  ano,  periodo,  matriculas,  ehPreMatricula, ehTrocaTurma, validaPlanoEstudo, validaDuplicidadePriorizacao, disciplinaOrigem);

        } else {
            // A null or empty subject list is rejected before anything is written.
            throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.sem.disciplinas.incluidas"));
        }

    }

   /**
    * Stamps every row with the current session id before inserting. Processa_matricula_grupo reads
    * the rows by that id, so this must run before it.
    */
   @Override
    @Transactional
    public void insereMatriculaGrupo(List<ProcessaMatriculaGrupo> matriculas) {
        String spid = databaseUtil.getCurrentSPID();
        for (ProcessaMatriculaGrupo m : matriculas) {
            m.setSessaoId(spid);
            repositorio.inserir(m);
        }
        // The flush pushes the inserts to the database, so the stored procedures called later in
        // the transaction can see them.
        repositorio.flush();
    }

    @Override
    @Transactional
    public void processaMatriculaGrupo(String codAluno, Short ano, Byte periodo,
            List<ProcessaMatriculaGrupo> matriculas, Boolean ehPreMatricula,
            Boolean ehTrocaTurma, Boolean validaPlanoEstudo,
            Boolean validaDuplicidadePriorizacao, String disciplinaOrigem){

        String spid = databaseUtil.getCurrentSPID();
        Processa_matricula_grupo.Params pars = new Processa_matricula_grupo.Params();

        pars.setP_aluno(codAluno);
        // ano and periodo are unboxed here, so a null value throws NullPointerException. The
        // caller converts nulls to 0 only for Confirma_exclusao.
        pars.setP_ano(new BigDecimal(ano));
        pars.setP_semestre(new BigDecimal(periodo));
        // The procedure selects its rows by this session id. It must match the id used when the
        // rows were inserted.
        pars.setP_sessao_id(spid);

        pars.setP_pre_matricula(ehPreMatricula?"S":"N");
        pars.setP_troca_turma(ehTrocaTurma?"S":"N");
        pars.setP_plano_estudo(validaPlanoEstudo?"S":"N");
        pars.setP_valida_duplicidade_prior(validaDuplicidadePriorizacao?"S":"N");

        pars.setP_disciplina_origem(disciplinaOrigem);
        try {
            Processa_matricula_grupo.execute(repositorio, pars);
        } catch (TechneApplicationException e) {
            String mensagem = e.getMessage();
            if (!Validacoes.ehNullOuVazio(mensagem)) {
                // Runs of pipes become a single <br>. For example, "a||b|c" becomes "a<br>b<br>c".
                mensagem = mensagem.replaceAll("[|]+", "<br>");// troca tubulacao(|) por quebras de linha <br>
                throw new LyceumException(mensagem);
            } else {
                // With no message to reformat, the original exception is rethrown unchanged.
                throw e;
            }


        }

    }


}
