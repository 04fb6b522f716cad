package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.ListUtil;
import techne.lyceum.util.Validacoes;

/**
 * Spring bean named "servicoFrequencia" that builds the per-class absence grids. Each student is
 * one DataMap row, and each class (lista) adds a column key of the form "falta_<lista>_<data>".
 */
@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia {

    private Repositorio repositorio;

    private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;

    /**
     * Returns one list of student rows with absence marks for every class in the period. Docente
     * is required only when secretaria is false. The relatorio flag is not read here.
     */
    @Transactional
    @Override
    public List<DataMap> listarFaltasPorAula(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, Date dataInicio, Integer diasExibicao, Date dataFim, Boolean exibeSomenteLista, boolean secretaria,boolean relatorio) {

        if (!secretaria) {
            Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
        }

        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");
        Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");

        Short diasExibicaoOpcoes = 0;
        Boolean dolExibeAceiteFaltas = false;

        List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();

        // Only the last options row takes effect. With no rows, the day limit stays 0 and
        // acceptance dates stay hidden.
        for (Ly_opcoes_online opcoes : opcoesOnline) {
            diasExibicaoOpcoes = opcoes.getDol_num_dias_faltas_diarias();
            dolExibeAceiteFaltas = (opcoes.getDol_exibe_aceite_faltas().equals("S")) ? true : false;
        }

        //Caso o campo numero de dias para exibição for maior do que o configurado no banco joga mensagem de erro.
        if (diasExibicao != null && diasExibicaoOpcoes != null) {
            // A null limit skips this check. With a limit of 7, a request for 10 days throws and 7
            // passes. With no options rows the limit is 0, so any positive request throws.
            if (diasExibicao > diasExibicaoOpcoes) {
                throw new LyceumException(MensagemLyceum.get("donline.faltas.dias.exibicao.maior.config"));
            }
        }

        List<DataMap> listasFreq = listarAulasTurmaLancamentoFaltasPorAula(codDocente, codDisciplina, codTurma, ano, semestre, dataInicio, diasExibicao, dataFim, codLista, exibeSomenteLista, secretaria);

        // With an end date, the classes returned above are used as they are. Without one, they are
        // trimmed by the number of days to show.
        if (dataFim == null) {
            listasFreq = filtrarListaAulas(listasFreq, diasExibicao);
        }

        // The roster comes from the student image (LY_COMP_IMAGEM) of one list, including students
        // placed in either subturma. The social name is preferred over the full name, and rows are
        // sorted by it. Lists that have a replacement agenda or a cancelled agenda give no rows.
        StringBuilder consultaInfoAlunosSql = new StringBuilder(" select m.num_chamada as numChamada,                                                                            ci.aluno as codAluno,                                                                                isnull(a.nome_social, a.nome_compl) as nomeCompleto,                                                 cl.ocorrencia,                                                                                       cl.observacao,                                                                                       m.sit_matricula as situacaoMatricula,                                                                a.curso as codCurso,                                                                                 a.pessoa as codPessoa                                                                                from ly_lista_freq lf                                                                                LEFT JOIN LY_COMP_IMAGEM ci                                                                          ON lf.disciplina = ci.disciplina                                                                     AND lf.turma = ci.turma                                                                              AND lf.ano = ci.ano                                                                                  AND lf.semestre = ci.semestre                                                                        AND lf.imagem = ci.imagem                                                                            LEFT JOIN LY_COMP_LISTA cl                                                                           ON ci.DISCIPLINA = cl.DISCIPLINA                                                                     AND ci.TURMA = cl.TURMA                                                                              AND ci.ANO = cl.ANO                                                                                  AND ci.SEMESTRE = cl.SEMESTRE                                                                        AND ci.ALUNO = cl.ALUNO                                                                              AND cl.LISTA = :codLista                                                                             INNER JOIN LY_ALUNO a on ci.aluno = a.aluno                                                          INNER JOIN LY_MATRICULA m                                                                            ON m.aluno = ci.aluno                                                                                AND m.disciplina = lf.disciplina                                                                     and (m.turma = lf.turma or m.subturma1 = lf.turma or m.subturma2 = lf.turma)                         AND m.ano = lf.ano                                                                                   AND m.semestre = lf.semestre                                                                         WHERE                                                                                                lf.disciplina = :codDisciplina                                                                       AND lf.turma = :codTurma                                                                             AND lf.ano =  :ano                                                                                   AND lf.semestre =  :semestre                                                                         AND lf.lista = :codLista                                                                             AND NOT EXISTS ( SELECT top 1 1 FROM LY_AGENDA AG  INNER JOIN LY_AGENDA AR ON (AG.AGENDA = AR.REPOSICAO) AND AG.LISTA = lf.LISTA)   AND NOT EXISTS (SELECT top 1 1 FROM ly_agenda where lista = lf.lista and cancelada = 'S' )    order by nomeCompleto ");


        DataMap paramsInfoAlunos = new DataMap();
        paramsInfoAlunos.put("codDisciplina", codDisciplina);
        paramsInfoAlunos.put("codTurma", codTurma);
        paramsInfoAlunos.put("ano", ano);
        paramsInfoAlunos.put("semestre", semestre);
        // The roster is taken from the first class's list. If there are no classes, :codLista is
        // null, and under standard SQL null comparison lf.lista = null matches nothing, so the
        // result is empty.
        paramsInfoAlunos.put("codLista", (listasFreq != null && !listasFreq.isEmpty()) ? listasFreq.get(0).getLong("lista") : null);

        List<DataMap> listaInfoAlunos = repositorio.buscarSqlMap(consultaInfoAlunosSql.toString(), paramsInfoAlunos);


        for (DataMap mapFreq : listasFreq) {
            Long lista = mapFreq.getLong("lista");
            String strData = mapFreq.getString("data");
            // Column key per class. For example, lista 152 with data D gives "falta_152_D". The
            // totals and the front end rely on this exact format.
            String idFalta = "falta_" + lista + "_" + strData;
            List<DataMap> faltasLista = listarFaltasAlunosPorLista(lista);

            for (int i = 0; i < listaInfoAlunos.size(); i++) {
                DataMap celulasReadOnly = null;
                if (listaInfoAlunos.get(i).get("celulasReadOnly") != null) {
                    celulasReadOnly = (DataMap) listaInfoAlunos.get(i).get("celulasReadOnly");
                } else {
                    celulasReadOnly = new DataMap();
                }
                String codAluno = (String) listaInfoAlunos.get(i).get("codAluno");
                // If a student has several entries on one list, the last one wins. A student with
                // no entry gets no key for that class at all, which is different from a stored
                // null.
                for (int j = 0; j < faltasLista.size(); j++) {
                    String codAlunoFalta = (String) faltasLista.get(j).get("codAluno");
                    if (codAluno != null && codAluno.equals(codAlunoFalta)) {
                        // Only the occurrence "FALTA", in any case, is stored as "S". Any other
                        // occurrence stores an explicit null.
                        if ("FALTA".equalsIgnoreCase((String) faltasLista.get(j).get("ocorrencia"))) {
                            listaInfoAlunos.get(i).put(idFalta, "S");
                        } else {
                            listaInfoAlunos.get(i).put(idFalta, null);
                        }
                    }
                }
                if (!celulasReadOnly.isEmpty()) {
                    listaInfoAlunos.get(i).put("celulasReadOnly", celulasReadOnly);
                }
            }
        }

        for (DataMap infoAluno : listaInfoAlunos) {

            if (dolExibeAceiteFaltas) {
                // When acceptance display is enabled, each student costs one extra lookup, and the
                // acceptance date is added as a second line of the name.
                String dataAceite = obterDataAceiteContrato((String) infoAluno.get("codAluno"), ano, semestre);
                String nomeCompleto = (String) infoAluno.get("nomeCompleto");

                if (!Validacoes.ehNullOuVazio(dataAceite)) {
                    nomeCompleto += "\nContrato aceito em: " + dataAceite;
                }

                infoAluno.put("nomeCompleto", nomeCompleto);
            }

            // Here the totals are limited to the month of dataInicio and to the
            // dataInicio..dataFim range.
            Integer mes = DataUtil.getMes(dataInicio);
            BigDecimal totalFaltas = obterTotalFaltasAluno((String) infoAluno.get("codAluno"), codDisciplina, codTurma, ano, semestre, mes.byteValue(), dataInicio, dataFim);
            // Stored as a String in this method. The paginated variant stores the BigDecimal
            // itself.
            infoAluno.put("totalFaltas", totalFaltas.toString());

            // Only "Matriculado" and "Inconcluido" rows stay editable. Any other status, including
            // null, makes the row read-only.
            if (!"Matriculado".equals(infoAluno.getString("situacaoMatricula")) &&
                    !"Inconcluido".equals(infoAluno.getString("situacaoMatricula"))) {
                infoAluno.put("readOnly", true);
            }
        }

        if (dataFim != null) {
            DataMap mapAgendas = new DataMap();
            for (DataMap mapFreq : listasFreq) {
                Long lista = mapFreq.getLong("lista");
                String strData = mapFreq.getString("data");
                String id = "falta_" + lista + "_" + strData;
                mapAgendas.put(id, mapFreq.get("agenda"));
            }
            return listaInfoAlunos;
        } else {
            return listaInfoAlunos;
        }
    }

    /**
     * Same grid as listarFaltasPorAula, split into pages of at most 30 classes. The result maps
     * page number (from 1) to a DataMap holding "dataInicio", "dataFim" (the column keys of the
     * page's first and last class) and "relatorio" (its student rows). No classes gives an empty
     * map.
     */
    @Transactional
	@Override
    public Map<Integer, Object> listarFaltasPorAula$paginado(Long codDocente,
			String codDisciplina, String codTurma, Short ano, Byte semestre,
			Long codLista, Date dataInicio, Integer diasExibicao,
			Date dataFim, Boolean exibeSomenteLista,
			boolean secretaria,boolean relatorio) {

    	 if (!secretaria) {
             Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
         }

         Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
         Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
         Validacoes.validarCampoObrigatorio(ano, "Ano");
         Validacoes.validarCampoObrigatorio(semestre, "Semestre");
         Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");
         Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");

         Short diasExibicaoOpcoes = 0;
         Boolean dolExibeAceiteFaltas = false;

         List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();

         for (Ly_opcoes_online opcoes : opcoesOnline) {
             diasExibicaoOpcoes = opcoes.getDol_num_dias_faltas_diarias();
             dolExibeAceiteFaltas = (opcoes.getDol_exibe_aceite_faltas().equals("S")) ? true : false;
         }

         //Caso o campo numero de dias para exibição for maior do que o configurado no banco joga mensagem de erro.
         if (diasExibicao != null && diasExibicaoOpcoes != null) {
             if (diasExibicao > diasExibicaoOpcoes) {
                 throw new LyceumException(MensagemLyceum.get("donline.faltas.dias.exibicao.maior.config"));
             }
         }

         List<DataMap> listasFreq = listarAulasTurmaLancamentoFaltasPorAula(codDocente, codDisciplina, codTurma, ano, semestre, dataInicio, diasExibicao, dataFim, codLista, exibeSomenteLista, secretaria);

         if (dataFim == null) {
             listasFreq = filtrarListaAulas(listasFreq, diasExibicao);
         }

         StringBuilder consultaInfoAlunosSql = new StringBuilder(" select m.num_chamada as numChamada,                                                                            ci.aluno as codAluno,                                                                                isnull(a.nome_social, a.nome_compl) as nomeCompleto,                                                 cl.ocorrencia,                                                                                       cl.observacao,                                                                                       m.sit_matricula as situacaoMatricula,                                                                a.curso as codCurso,                                                                                 a.pessoa as codPessoa                                                                                from ly_lista_freq lf                                                                                LEFT JOIN LY_COMP_IMAGEM ci                                                                          ON lf.disciplina = ci.disciplina                                                                     AND lf.turma = ci.turma                                                                              AND lf.ano = ci.ano                                                                                  AND lf.semestre = ci.semestre                                                                        AND lf.imagem = ci.imagem                                                                            LEFT JOIN LY_COMP_LISTA cl                                                                           ON ci.DISCIPLINA = cl.DISCIPLINA                                                                     AND ci.TURMA = cl.TURMA                                                                              AND ci.ANO = cl.ANO                                                                                  AND ci.SEMESTRE = cl.SEMESTRE                                                                        AND ci.ALUNO = cl.ALUNO                                                                              AND cl.LISTA = :codLista                                                                             INNER JOIN LY_ALUNO a on ci.aluno = a.aluno                                                          INNER JOIN LY_MATRICULA m                                                                            ON m.aluno = ci.aluno                                                                                AND m.disciplina = lf.disciplina                                                                     and (m.turma = lf.turma or m.subturma1 = lf.turma or m.subturma2 = lf.turma)                         AND m.ano = lf.ano                                                                                   AND m.semestre = lf.semestre                                                                         WHERE                                                                                                lf.disciplina = :codDisciplina                                                                       AND lf.turma = :codTurma                                                                             AND lf.ano =  :ano                                                                                   AND lf.semestre =  :semestre                                                                         AND lf.lista = :codLista                                                                             AND NOT EXISTS ( SELECT top 1 1 FROM LY_AGENDA AG  INNER JOIN LY_AGENDA AR ON (AG.AGENDA = AR.REPOSICAO) AND AG.LISTA = lf.LISTA)   AND NOT EXISTS (SELECT top 1 1 FROM ly_agenda where lista = lf.lista and cancelada = 'S' )    order by nomeCompleto ");


         DataMap paramsInfoAlunos = new DataMap();
         paramsInfoAlunos.put("codDisciplina", codDisciplina);
         paramsInfoAlunos.put("codTurma", codTurma);
         paramsInfoAlunos.put("ano", ano);
         paramsInfoAlunos.put("semestre", semestre);
         // This variant takes its roster from the last class's list, not the first.
         paramsInfoAlunos.put("codLista", (listasFreq != null && !listasFreq.isEmpty()) ? listasFreq.get(listasFreq.size()-1).getLong("lista") : null);

         List<DataMap> listaInfoAlunos = repositorio.buscarSqlMap(consultaInfoAlunosSql.toString(), paramsInfoAlunos);

         Map<Integer, Object> relatorios = new HashMap<Integer, Object>();

         // Marks are written into this copy. The roster itself stays as the template for each new
         // page. Row index i must address the same student in both lists, so the copy has to keep
         // the order.
         List<DataMap> listAux = ListUtil.copy(listaInfoAlunos);

         DataMap dataRelatorio = null;
         int cont = 1; int paginacao = 1;

         String idFalta = null;

         for (DataMap mapFreq : listasFreq) {
             Long lista = mapFreq.getLong("lista");
             String strData = mapFreq.getString("data");
             idFalta = "falta_" + lista + "_" + strData;
             List<DataMap> faltasLista = listarFaltasAlunosPorLista(lista);

             for (int i = 0; i < listaInfoAlunos.size(); i++) {
                 DataMap celulasReadOnly = null;
                 if (listaInfoAlunos.get(i).get("celulasReadOnly") != null) {
                     celulasReadOnly = (DataMap) listaInfoAlunos.get(i).get("celulasReadOnly");
                 } else {
                     celulasReadOnly = new DataMap();
                 }
                 String codAluno = (String) listaInfoAlunos.get(i).get("codAluno");
                 for (int j = 0; j < faltasLista.size(); j++) {
                     String codAlunoFalta = (String) faltasLista.get(j).get("codAluno");
                     if (codAluno != null && codAluno.equals(codAlunoFalta)) {
                         // When the configured day limit is exactly 1, the raw occurrence and its
                         // observation are shown instead of the S/null mark. "Cancelamento" locks
                         // the absence cell. The observation cell stays editable only for
                         // "Abonada".
                         if (diasExibicaoOpcoes != null && diasExibicaoOpcoes == 1) {
                             String ocorrencia = (String) faltasLista.get(j).get("ocorrencia");
                             listAux.get(i).put(idFalta, ocorrencia);
                             if ("Cancelamento".equalsIgnoreCase(ocorrencia)) {
                                 celulasReadOnly.put(idFalta, true);
                             }
                             if (!"Abonada".equalsIgnoreCase(ocorrencia)) {
                                 celulasReadOnly.put("obs_" + lista + "_" + strData, true);
                             }
                             listAux.get(i).put("obs_" + lista + "_" + strData, faltasLista.get(j).get("observacao"));
                         } else {
                             if ("FALTA".equalsIgnoreCase((String) faltasLista.get(j).get("ocorrencia"))) {
                                 listAux.get(i).put(idFalta, "S");
                             } else {
                                 listAux.get(i).put(idFalta, null);
                             }
                         }

                     }
                 }
                 if (!celulasReadOnly.isEmpty()) {
                     listAux.get(i).put("celulasReadOnly", celulasReadOnly);
                 }

             }

             // Cada pagina do relatorio agrupa ate 30 aulas
             if(cont == 1){
            	 dataRelatorio = new DataMap();
            	 dataRelatorio.put("dataInicio", idFalta);

             }

             // The 30th class closes the page. For example, 65 classes give pages 1 (classes
             // 1–30), 2 (31–60) and 3 (61–65).
             if(cont == 30){
            	 dataRelatorio.put("dataFim",idFalta);
            	 dataRelatorio.put("relatorio", listAux);
            	 relatorios.put(paginacao, dataRelatorio);
            	 paginacao ++;
            	 cont = 1;
            	 // The next page writes into the list returned by a new ListUtil.copy call, not
            	 // into the one just stored.
            	 listAux = ListUtil.copy(listaInfoAlunos);
             }else{
            	 cont++;
             }

         }

         // Stores a partly filled last page. With exactly 60 classes, cont is back to 1, so no
         // extra empty page is added.
         if(cont > 1){
        	 dataRelatorio.put("dataFim",idFalta);
        	 dataRelatorio.put("relatorio", listAux);
        	 relatorios.put(paginacao, dataRelatorio);
        	 listAux = null;
         }


    	// Runs once per page over that page's rows. Acceptance lookups and totals therefore repeat
    	// for every page, and the cost grows with pages × students.
    	for(Integer r: relatorios.keySet()){

			List<DataMap> listR = (List<DataMap>) ((DataMap) relatorios.get(r)).get("relatorio");

	         for (DataMap infoAluno : listR) {

	             if (dolExibeAceiteFaltas) {
	                 String dataAceite = obterDataAceiteContrato((String) infoAluno.get("codAluno"), ano, semestre);
	                 String nomeCompleto = (String) infoAluno.get("nomeCompleto");

	                 if (!Validacoes.ehNullOuVazio(dataAceite)) {
	                     nomeCompleto += "\nContrato aceito em: " + dataAceite;
	                 }

	                 infoAluno.put("nomeCompleto", nomeCompleto);
	             }

	             Integer mes = DataUtil.getMes(dataInicio);
	             // No month or date range is passed, unlike the single-list variant, so the total
	             // does not depend on the selected period.
	             BigDecimal totalFaltas = obterTotalFaltasAluno((String) infoAluno.get("codAluno"), codDisciplina, codTurma, ano, semestre, null, null, null);
	             infoAluno.put("totalFaltas", totalFaltas);

	             if (!"Matriculado".equals(infoAluno.getString("situacaoMatricula")) &&
	                     !"Inconcluido".equals(infoAluno.getString("situacaoMatricula"))) {
	                 infoAluno.put("readOnly", true);
	             }
         }

		}

         if (dataFim != null) {
             DataMap mapAgendas = new DataMap();
             for (DataMap mapFreq : listasFreq) {
                 Long lista = mapFreq.getLong("lista");
                 String strData = mapFreq.getString("data");
                 String id = "falta_" + lista + "_" + strData;
                 mapAgendas.put(id, mapFreq.get("agenda"));
             }
             return relatorios;
         } else {
             return relatorios;
         }
	}

}
