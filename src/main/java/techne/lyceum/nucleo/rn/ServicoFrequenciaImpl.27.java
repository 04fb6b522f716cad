package techne.lyceum.nucleo.rn;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.CompLista;
import techne.lyceum.nucleo.modelo.CompListaId;
import techne.lyceum.nucleo.modelo.Disciplina;
import techne.lyceum.nucleo.modelo.ListaFrequencia;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Formatador.FormatDateEnum;
import techne.lyceum.util.Validacoes;

/**
 * Launches daily absences into frequency lists and builds the column header for the screen where
 * absences are launched per aula.
 */
@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia
{
    private Repositorio repositorio;
    
    private ServicoTurma servicoTurma;

    private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;

    /**
     * Writes the occurrences to the chosen list and sets its date of baixa. When falta diária
     * applies and propagation is not blocked, it repeats the same work on the lists of the other
     * disciplinas.
     */
    @Override
    @Transactional
    public void lancarFaltasDiarias(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista,
        DataMap colAlunosOcorrencias, DataMap colAlunosObs,
        Date dataBaixa, Long codDocente, Boolean historico, String sistema, Boolean forcaFaltaDiaria, Boolean bloqueiaPropagacao, boolean secretaria)
    {
        //Validações
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        Validacoes.validarCampoObrigatorio(codLista, "Código da Lista de Frequência");
        Validacoes.validarCampoObrigatorio(dataBaixa, "Data da Baixa");
        Validacoes.validarCampoObrigatorio(colAlunosOcorrencias, "Listas Ocorrências");
        Validacoes.validarCampoObrigatorio(colAlunosObs, "Listas Observações");
        // Secretaria launches may come without a docente.
        if(!secretaria) Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
        if (historico == null) historico = false;

        // A missing or unknown sistema is treated as DOCENTE.
        if (Validacoes.ehNullOuVazio(sistema) || (!sistema.equalsIgnoreCase("DOCENTE") && !sistema.equalsIgnoreCase("COORDENADOR")))
            sistema = "DOCENTE";

        //Verifica se as opções de configuração bloqueiam o lançamento de faltas em lista já baixada
        Boolean bloqueiaDataBaixa = false;
        if(!secretaria)
        {
            Boolean colBloqDtBaixa = false;
            Boolean dolBloqDtBaixa = false;

            List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
            // The last row of the online options decides. With no rows, the baixa block stays off.
            for (Ly_opcoes_online opcoes : opcoesOnline)
            {
                colBloqDtBaixa = opcoes.getCol_bloq_dt_baixa().equals("S");
                dolBloqDtBaixa = opcoes.getDol_bloq_dt_baixa().equals("S");
            }
            // COORDENADOR uses the col_ flag; every other sistema uses the dol_ flag.
            bloqueiaDataBaixa = (sistema.equalsIgnoreCase("COORDENADOR") ? colBloqDtBaixa : dolBloqDtBaixa);
        }

        ListaFrequencia listaFreq = repositorio.buscarPorId(codLista, ListaFrequencia.class);
        if(listaFreq == null) throw new LyceumException(MensagemLyceum.get("donline.faltas.lista.de.frequencia.nao.existe"));
        Disciplina disciplina = repositorio.buscarPorId(codDisciplina, Disciplina.class);
        Boolean faltaDiaria = forcaFaltaDiaria;
        // Only a true forcaFaltaDiaria forces propagation. Null or false falls back to the
        // disciplina's own setting.
        if(faltaDiaria == null || faltaDiaria == false) faltaDiaria = disciplina.getFaltaDiaria();

        String dataBaixaStr = Formatador.obterDataFormatada(dataBaixa, FormatDateEnum.DiaMesAnoCompleto);
        String dataHojeStr = Formatador.obterDataFormatada(new Date(), FormatDateEnum.DiaMesAnoCompleto);
        if(bloqueiaDataBaixa)
        {
            // Dates are compared as day-month-year text, so a list already baixada can still be
            // changed on the same day as its baixa, but not on any other day.
            if (!Validacoes.ehNullOuVazio(listaFreq.getDtBaixa()) && !dataBaixaStr.equals(dataHojeStr))
                throw new LyceumException(MensagemLyceum.get("donline.faltas.lista.de.frequencia.ja.baixada"));
        }

        //Consistência e gravação
        atualizarListasAluno(codDisciplina, codTurma, ano, semestre, codLista, colAlunosOcorrencias, colAlunosObs, historico, sistema);

        //Set a data da baixa
        if (!historico)
            atualizarListas(codDisciplina, codTurma, ano, semestre, codLista, dataBaixa, null, null, true);

        //Propagar as faltas diarias
        if (faltaDiaria && !bloqueiaPropagacao)
        {
            // The same student occurrence and observation maps are applied to each list returned
            // here, matched by student code.
            List<DataMap> listasDiarias = obterListasOutrasDisciplinas(codDisciplina, codTurma, ano, semestre, codLista, null, codDocente, null, historico, null);

            if (listasDiarias != null && !listasDiarias.isEmpty())
            {
                for (DataMap listaDiaria : listasDiarias)
                {
                    String ld_codDisciplina = (String) listaDiaria.get("DISCIPLINA");
                    String ld_codTurma = (String) listaDiaria.get("TURMA");
                    // The value is read through its text form, so any integer number type the
                    // query returns converts to Long.
                    Long ld_codLista = Long.parseLong( String.valueOf( (Object) listaDiaria.get("LISTA") ) );

                    atualizarListasAluno(ld_codDisciplina, ld_codTurma, ano, semestre, ld_codLista, colAlunosOcorrencias, colAlunosObs, historico, sistema);

                    //Set a data da baixa
                    if (!historico)
                        atualizarListas(ld_codDisciplina, ld_codTurma, ano, semestre, ld_codLista, dataBaixa, null, null, true);
                }
            }
        }

        repositorio.flush();
    }

    /**
     * Compares each student's occurrence and observation from the screen with what is stored, then
     * inserts, updates or removes the CompLista row. In histórico mode it also recalculates the
     * histórico for every student.
     */
    @Override
    @Transactional
    public void atualizarListasAluno(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista,
        DataMap colAlunosOcorrencias, DataMap colAlunosObs, Boolean historico, String sistema)
    {
        //Validações
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        Validacoes.validarCampoObrigatorio(codLista, "Código da Lista");
        Validacoes.validarCampoObrigatorio(colAlunosOcorrencias, "Listas Ocorrências");
        Validacoes.validarCampoObrigatorio(colAlunosObs, "Listas Observações");
        if (historico == null) historico = false;

        if (Validacoes.ehNullOuVazio(sistema) || (!sistema.equalsIgnoreCase("DOCENTE") && !sistema.equalsIgnoreCase("COORDENADOR")))
            sistema = "DOCENTE";

        //Opções on-line
        Boolean colAbonaFalta = false;
        Boolean dolAbonaFalta = false;
        List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
        // Every row of the online options overwrites the flags, so the last row wins. An empty
        // list leaves both flags false.
        for (Ly_opcoes_online opcoes : opcoesOnline)
        {
            colAbonaFalta = opcoes.getCol_abona_falta().equals("S");
            dolAbonaFalta = opcoes.getDol_abona_falta().equals("S");
        }
        boolean bPermiteAbono = false;
        if (opcoesOnline != null)
            bPermiteAbono = (sistema.equals("COORDENADOR") ? colAbonaFalta : dolAbonaFalta);

        String strAux;
        //Consistência dos registros
        List<DataMap> listas = historico ? obterListasAlunosHistorico(codDisciplina, codTurma, ano, semestre, codLista) : obterListasAlunos(codDisciplina, codTurma, ano, semestre, codLista);

        // With no student rows, nothing is written and nothing is flushed.
        if (listas == null || listas.isEmpty()) return;

        CompListaId compListaId = new CompListaId();
        compListaId.setDisciplina(codDisciplina);
        compListaId.setTurma(codTurma);
        compListaId.setAno(ano);
        compListaId.setSemestre(semestre);
        compListaId.setLista(codLista);

        for (DataMap lista : listas)
        {
            String codAluno = (String) lista.get("aluno");
            // Students missing from the maps read as an empty string, never null.
            String ocorrenciaNova = Formatador.vaziaSeNull(colAlunosOcorrencias.get(codAluno));
            String obsNova = Formatador.vaziaSeNull(colAlunosObs.get(codAluno));

            String obsVelha = Formatador.vaziaSeNull(lista.get("observacao"));
            String ocorrenciaVelha = Formatador.vaziaSeNull(lista.get("ocorrencia"));

            //Se o aluno veio da tela e a ocorrência ou a observação mudou, a ocorrência é alterada
            if (colAlunosOcorrencias.containsKey(codAluno))
            {
                // Because && binds tighter than ||, this is true when the new occurrence is empty
                // and the old one is CANCELAMENTO, or when the occurrence or the observation
                // differs. Both comparisons ignore case.
                if (Validacoes.ehNullOuVazio(ocorrenciaNova) && ocorrenciaVelha.equalsIgnoreCase("CANCELAMENTO")
                    || (!ocorrenciaNova.equalsIgnoreCase(ocorrenciaVelha) || !obsNova.equalsIgnoreCase(obsVelha)))
                {
                    compListaId.setAluno((String) lista.get("aluno"));

                    // FALTA overwrites a CANCELAMENTO or ABONADA row and clears its observation,
                    // or inserts a row when there was none. If the old occurrence is already
                    // FALTA, a changed observation alone writes nothing.
                    if ("FALTA".equalsIgnoreCase(ocorrenciaNova))
                    {
                        if (ocorrenciaVelha.equalsIgnoreCase("CANCELAMENTO") || ocorrenciaVelha.equalsIgnoreCase("ABONADA"))
                        {
                            // The old occurrence came from this row, so the row is expected to
                            // exist.
                            CompLista compLista = repositorio.buscarPorId(compListaId, CompLista.class);
                            compLista.setOcorrencia(ocorrenciaNova);
                            compLista.setObservacao(null);
                            repositorio.alterar(compLista);
                        }
                        else if (Validacoes.ehNullOuVazio(ocorrenciaVelha))
                        {
                            CompLista compLista = new CompLista();
                            compLista.setId(compListaId);
                            compLista.setOcorrencia(ocorrenciaNova);
                            repositorio.inserir(compLista);
                        }
                    }
                    else if ("ABONADA".equalsIgnoreCase(ocorrenciaNova))
                    {
                        // ABONADA keeps the new observation, stored as null when it is empty.
                        if (ocorrenciaVelha.equalsIgnoreCase("CANCELAMENTO") || ocorrenciaVelha.equalsIgnoreCase("FALTA"))
                        {
                            CompLista compLista = repositorio.buscarPorId(compListaId, CompLista.class);
                            compLista.setOcorrencia(ocorrenciaNova);

                            strAux = (Validacoes.ehNullOuVazio(obsNova) ? null : obsNova);
                            compLista.setObservacao(strAux);
                            repositorio.alterar(compLista);
                        }
                        else if (Validacoes.ehNullOuVazio(ocorrenciaVelha))
                        {
                            CompLista compLista = new CompLista();
                            compLista.setId(compListaId);
                            compLista.setOcorrencia(ocorrenciaNova);

                            strAux = (Validacoes.ehNullOuVazio(obsNova) ? null : obsNova);
                            compLista.setObservacao(strAux);
                            repositorio.inserir(compLista);
                        }
                    }
                    else
                    {
                        // An empty or unrecognised new occurrence deletes the row only when the
                        // old one is FALTA, or ABONADA with abono allowed. A CANCELAMENTO row is
                        // left as it is.
                        if (ocorrenciaVelha.equalsIgnoreCase("FALTA") || (bPermiteAbono && ocorrenciaVelha.equalsIgnoreCase("ABONADA")))
                        {
                            CompLista compLista = repositorio.buscarPorId(compListaId, CompLista.class);
                            if (compLista != null) repositorio.remover(compLista);
                        }
                    }
                }
            }

            // Calcular o histórico
            if (historico) calcularHistorico(codAluno, codDisciplina, codTurma, ano, semestre);

            // Changes are flushed after each student, not once at the end.
            repositorio.flush();
        }
    }

    /**
     * Returns the column definitions: fixed student columns, then one checkbox column for each
     * aula, with read-only set by role and the online options.
     */
    @Override
    public List<DataMap> listarCabecalhoLancarFaltasPorAula(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre,
        Date dataInicio, Integer diasExibicao, Date dataFim, Long codLista, PapelUsuario papelUsuario, Boolean exibeSomenteLista, boolean secretaria)
    {
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");
        Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");
        if(!secretaria)
        {
            Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
            Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do usuário");
        }

        Short diasExibicaoOpcoes = 0;
        Boolean permiteAbono = false;
        Boolean orientLancaFalta = false;
        Boolean lancaFaltaListaBaixada = false;
        List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
        // Only the last options row counts. With no rows, every flag keeps its default, even the
        // grants given to secretaria below.
        for (Ly_opcoes_online opcoes : opcoesOnline)
        {
            diasExibicaoOpcoes = opcoes.getDol_num_dias_faltas_diarias();
            orientLancaFalta = opcoes.getDol_orient_lanca_notafalta().equals("S");
            if(!secretaria)
            {
                if (PapelUsuario.COORDENADOR.equals(papelUsuario))
                {
                    permiteAbono = opcoes.getCol_abona_falta().equals("S");
                    lancaFaltaListaBaixada = opcoes.getCol_altera_frequencia().equals("S");
                }
                else if (PapelUsuario.DOCENTE.equals(papelUsuario))
                {
                    permiteAbono = opcoes.getDol_abona_falta().equals("S");
                    lancaFaltaListaBaixada = opcoes.getDol_altera_frequencia().equals("S");
                }
            }
            else
            {
                // Secretaria may always abono and may change baixada lists, but only when at least
                // one options row exists.
                permiteAbono = true;
                lancaFaltaListaBaixada = true;
            }
        }

        // A requested number of days above the configured limit is rejected. The check is skipped
        // if either value is null.
        if (diasExibicao != null && diasExibicaoOpcoes != null && diasExibicao > diasExibicaoOpcoes) throw new LyceumException(MensagemLyceum.get("donline.faltas.dias.exibicao.maior.config"));

        //Formatação do cabeçalho (colunas)
        List<DataMap> colunas = new ArrayList<>();

        List<DataMap> listaAulas = listarAulasTurmaLancamentoFaltasPorAula(codDocente, codDisciplina, codTurma, ano, semestre,
            dataInicio, diasExibicao, dataFim, codLista, exibeSomenteLista, secretaria);

        // Without an end date, the aulas are cut down to the requested number of days.
        if (dataFim == null)
            listaAulas = filtrarListaAulas(listaAulas, diasExibicao);

        //Verifica se a regra de negocio calcula o número da chamada
        if(servicoTurma.verificarSeUtilizaNumeroDeChamada(codTurma, codDisciplina, ano, semestre))
        {
            DataMap colunaNumChamada = new DataMap();
            colunaNumChamada.put("nomeColuna", "Nº Chamada");
            colunaNumChamada.put("id", "numChamada");
            colunaNumChamada.put("readOnly", true);
            colunaNumChamada.put("width", 80);
            colunaNumChamada.put("dataType" , "int");
            colunas.add(colunaNumChamada);
        }

        DataMap colunaNumAluno = new DataMap();
        colunaNumAluno.put("nomeColuna", "Aluno");
        colunaNumAluno.put("id", "codAluno");
        colunaNumAluno.put("readOnly", true);
        colunaNumAluno.put("width", 100);
        colunas.add(colunaNumAluno);

        DataMap colunaNomeAluno = new DataMap();
        colunaNomeAluno.put("nomeColuna", "Nome");
        colunaNomeAluno.put("id", "nomeCompleto");
        colunaNomeAluno.put("readOnly", true);
        colunaNomeAluno.put("width", 150);
        colunas.add(colunaNomeAluno);

        DataMap colunaSituacaoAluno = new DataMap();
        colunaSituacaoAluno.put("nomeColuna", "Situação");
        colunaSituacaoAluno.put("id", "situacaoMatricula");
        colunaSituacaoAluno.put("readOnly", true);
        colunaSituacaoAluno.put("width", 85);
        colunas.add(colunaSituacaoAluno);
        
        //Verifica se o DOCENTE/COORDENACAO vai visualizar ou nao o codigo do curso
        if(verificarSeExibeCurso())
        {
            DataMap colunaCodCurso = new DataMap();
            colunaCodCurso.put("nomeColuna", "Curso");
            colunaCodCurso.put("id", "codCurso");
            colunaCodCurso.put("readOnly", true);
            colunaCodCurso.put("width", 80);
            colunas.add(colunaCodCurso);
        }
       
        DataMap colunaFaltas = new DataMap();
        colunaFaltas.put("nomeColuna", "Faltas");
        colunaFaltas.put("id", "totalFaltas");
        colunaFaltas.put("readOnly", true);
        colunaFaltas.put("width", 50);
        colunas.add(colunaFaltas);

        //Colunas ocultas
        DataMap colunaCodPessoa = new DataMap();
        colunaCodPessoa.put("nomeColuna", "codPessoa");
        colunaCodPessoa.put("id", "codPessoa");
        colunaCodPessoa.put("readOnly", true);
        colunaCodPessoa.put("width", 0);
        colunaCodPessoa.put("hidden", true);
        colunas.add(colunaCodPessoa);

        DataMap colunaCodDisciplina = new DataMap();
        colunaCodDisciplina.put("nomeColuna", "");
        colunaCodDisciplina.put("id", "codDisciplina");
        colunaCodDisciplina.put("readOnly", true);
        colunaCodDisciplina.put("width", 0);
        colunaCodDisciplina.put("hidden", true);
        colunas.add(colunaCodDisciplina);

        DataMap colunaCodTurma = new DataMap();
        colunaCodTurma.put("nomeColuna", "");
        colunaCodTurma.put("id", "codTurma");
        colunaCodTurma.put("readOnly", true);
        colunaCodTurma.put("width", 0);
        colunaCodTurma.put("hidden", true);
        colunas.add(colunaCodTurma);

        DataMap colunaAno = new DataMap();
        colunaAno.put("nomeColuna", "");
        colunaAno.put("id", "ano");
        colunaAno.put("readOnly", true);
        colunaAno.put("width", 0);
        colunaAno.put("hidden", true);
        colunas.add(colunaAno);

        DataMap colunaPeriodo = new DataMap();
        colunaPeriodo.put("nomeColuna", "");
        colunaPeriodo.put("id", "periodo");
        colunaPeriodo.put("readOnly", true);
        colunaPeriodo.put("width", 0);
        colunaPeriodo.put("hidden", true);
        colunas.add(colunaPeriodo);

        for (DataMap aula : listaAulas)
        {
            Long lista = aula.getLong("lista");
            Date horaInicio = aula.getDate("horaInicio");
            Date horaFim = aula.getDate("horaFim");
            String strData = aula.getString("data");
            Date d = Formatador.obterDataFormatada(strData, FormatDateEnum.DiaMesAnoAbreviado);

            String datFormatada = Formatador.obterDataFormatada(d, FormatDateEnum.DiaMes);
            String strHoraInicio = Formatador.obterDataFormatada(horaInicio, FormatDateEnum.HoraMinuto);
            String strHoraFim = Formatador.obterDataFormatada(horaFim, FormatDateEnum.HoraMinuto);

            DataMap coluna = new DataMap();
            // Start and end times go into the header only when no end date is given.
            coluna.put("nomeColuna", datFormatada + ((dataFim == null) ? "<br>" + strHoraInicio + " <br> " + strHoraFim : ""));
            // For lista 12, the id is "falta_12_" followed by the date text of the aula, so it is
            // unique per list and date.
            coluna.put("id", "falta_" + lista + "_" + strData);
            coluna.put("quantidadeAula", aula.getDouble("quantidadeAula"));
            coluna.put("lista", lista);

            if(!secretaria)
            {
                Boolean docenteEhDaTurma = verificaSeDocenteTemAulaNaTurma(codDocente, codDisciplina, codTurma, ano, semestre);
                Boolean ehSubstituto = verificaSeDocenteEhSubstituto(codDocente, lista);
    
                // The column is locked for a substitute who has no aula in the turma when
                // orientLancaFalta is off, or for a list already baixada.
                if (((!docenteEhDaTurma && ehSubstituto) && orientLancaFalta == false) 
                    || (aula.getDate("dataBaixa") != null && lancaFaltaListaBaixada == false))
                    coluna.put("readOnly", true);
                else coluna.put("readOnly", false);
            }
            else coluna.put("readOnly", false);

            coluna.put("width", 40);
            coluna.put("editor", "CHECKBOX");

            // This overrides the decision above: without permission to change a baixada list,
            // every aula column is read-only. This also applies to roles that are neither
            // COORDENADOR nor DOCENTE, because the flag stays false for them.
            if(lancaFaltaListaBaixada == false) coluna.put("readOnly", true);

            colunas.add(coluna);
        }

        return colunas;
    }
}
