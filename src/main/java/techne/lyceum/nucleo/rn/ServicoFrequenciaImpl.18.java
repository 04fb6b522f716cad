package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_comp_imagem;
import techne.lyceum.nucleo.tabela.Ly_comp_imagemId;
import techne.lyceum.nucleo.tabela.Ly_imagem;
import techne.lyceum.nucleo.tabela.Ly_imagemId;
import techne.lyceum.nucleo.tabela.Ly_lista_freq;
import techne.lyceum.nucleo.tabela.Ly_lista_impressa;
import techne.lyceum.nucleo.tabela.Ly_lista_impressaId;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

/**
 * Spring bean that registers and removes attendance-sheet images and their components, checks them
 * against enrollments, and lists attendance and fault data.
 */
@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia {

    private Repositorio repositorio;
    private ServicoHistoricoMatricula servicoHistoricoMatricula;

    @Override
    public void cadastrarCompImagem(Ly_comp_imagem compImg) {
        Validacoes.validarObjetoNuloOuVazio(compImg, "aonline.infoPessoais.imagem.cadastro.dados.nao.informados");

        // Missing fields are gathered in this one exception, so lancarLyceumException reports them
        // together.
        LyceumException lyceumException = new LyceumException();

        Validacoes.validarCampoObrigatorio(compImg.getDisciplina(), "Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(compImg.getTurma(), "Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(compImg.getAno(), "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(compImg.getSemestre(), "Semestre", lyceumException);
        Validacoes.validarCampoObrigatorio(compImg.getAluno(), "Aluno", lyceumException);

        Validacoes.lancarLyceumException(lyceumException);
        // The duplicate check runs before validaCamposCompImagem, so it builds the key with
        // whatever imagem holds at that point.
        if (validaCompImagem(compImg)) {
            throw new LyceumException("Componente da imagem já cadastrado.");
        }
        validaCamposCompImagem(compImg);
        repositorio.inserir(compImg);
    }

    private boolean validaCompImagem(Ly_comp_imagem compImg) {
        if (compImg == null) {
            return false;
        }
        // Returns true when a row exists with the full six-part key (disciplina, turma, ano,
        // semestre, imagem, aluno).
        if (repositorio.existeId(
                new Ly_comp_imagemId(compImg.getDisciplina(), compImg.getTurma(), compImg.getAno(),
                        compImg.getSemestre(), compImg.getImagem(), compImg.getAluno()), Ly_comp_imagem.class)) {
            return true;
        }
        return false;
    }

    /**
     * This repeats the required-field checks, adding Imagem. It then requires that both the
     * student and the image row exist before the insert.
     */
    private void validaCamposCompImagem(Ly_comp_imagem compImg) {
        LyceumException lyceumException = new LyceumException();
        Validacoes.validarCampoObrigatorio(compImg.getDisciplina(), "Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(compImg.getTurma(), "Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(compImg.getAno(), "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(compImg.getSemestre(), "Semestre", lyceumException);
        Validacoes.validarCampoObrigatorio(compImg.getImagem(), "Imagem", lyceumException);
        Validacoes.validarCampoObrigatorio(compImg.getAluno(), "Aluno", lyceumException);
        Validacoes.lancarLyceumException(lyceumException);
        if (!repositorio.existeId(compImg.getAluno(), Ly_aluno.class)) {
            throw new LyceumException(MensagemLyceum.get("validacoes.aluno.nao.existe",
                    new Object[]{compImg.getAluno()}
            ));
        }
        if (!repositorio.existeId(
                new Ly_imagemId(compImg.getDisciplina(), compImg.getTurma(), compImg.getAno(), compImg.getSemestre(),
                        compImg.getImagem()), Ly_imagem.class)) {
            throw new LyceumException(MensagemLyceum.get("validacoes.imagem.nao.existe",
                    new Object[]{compImg.getDisciplina(), compImg.getTurma(), compImg.getAno(), compImg.getSemestre(),
                                 compImg.getImagem()}
            ));
        }
    }

    /**
     * The nivel name is first converted to 0, 1 or 2 through the discipline type, so it can pick
     * the enrollment column to compare.
     */
    @Override
    public Long geraImagem(String disciplina, String turma, Short ano, Byte semestre, String nivel, String tipo,
                           boolean geraImagem, String ordem) {
        Long imagem = null;
        int iNivel = obterNivelTurma(nivel, tipo);

        // Ordering by DT_GERACAO DESC puts the most recent image of the class first.
        String sql = "SELECT imagem FROM LY_IMAGEM WHERE DISCIPLINA = :disciplina  AND TURMA = :turma  AND ANO = :ano "
                +
                " AND SEMESTRE = :semestre  ORDER BY DT_GERACAO DESC ";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("disciplina", disciplina);
        params.put("turma", turma);
        params.put("ano", ano);
        params.put("semestre", semestre);
        DataMap resultado = repositorio.buscaResultadoUnicoSql(sql, params);

        // There are three outcomes. If the class has no image, one is generated whatever
        // geraImagem holds. If the latest image's components no longer match the enrolled
        // students, a new image is generated. Otherwise the latest image is reused.
        if (resultado == null && (geraImagem || !geraImagem)) {
            imagem = geraImagemBanco(disciplina, turma, ano, semestre, iNivel, ordem);
        } else if (resultado != null &&
                !verificaCompImagem(disciplina, turma, ano, semestre, resultado.getLong("imagem"), iNivel)) {
            imagem = geraImagemBanco(disciplina, turma, ano, semestre, iNivel, ordem);
        } else if (resultado != null) {
            imagem = resultado.getLong("imagem");
        }
        return imagem;
    }

    @Override
    public boolean verificaCompImagem(String disciplina, String turma, Short ano, Byte semestre, Long imagem, int nivel) {
        LyceumException lyceumException = new LyceumException();

        Validacoes.validarCampoObrigatorio(disciplina, "Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(turma, "Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(semestre, "Semestre", lyceumException);
        Validacoes.validarCampoObrigatorio(imagem, "Imagem", lyceumException);
        Validacoes.validarCampoObrigatorio(nivel, "Nível", lyceumException);

        Validacoes.lancarLyceumException(lyceumException);

        String sql = "SELECT ALUNO as aluno FROM LY_COMP_IMAGEM WHERE DISCIPLINA = :disciplina  AND TURMA = :turma  " +
                "AND ANO = :ano  AND SEMESTRE = :semestre  AND IMAGEM = :imagem  ORDER BY ALUNO";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("disciplina", disciplina);
        params.put("turma", turma);
        params.put("ano", ano);
        params.put("semestre", semestre);
        params.put("imagem", imagem);
        List<DataMap> resultCompImagem = repositorio.buscarSqlMap(sql, params);

        sql =
                "SELECT M.ALUNO as aluno FROM LY_MATRICULA M where M.DISCIPLINA = :disciplina  " +
                        "AND M.ANO = :ano  AND M.SEMESTRE = :semestre  AND M.SIT_MATRICULA = :matriculado ";
        // nivel 0, 1 and 2 filter on TURMA, SUBTURMA1 and SUBTURMA2. Any other value falls back to
        // TURMA.
        if (nivel == 0) {
            sql += " AND M.TURMA = :turma ";
        } else if (nivel == 1) {
            sql += " AND M.SUBTURMA1 = :turma ";
        } else if (nivel == 2) {
            sql += " AND M.SUBTURMA2 = :turma ";
        } else {
            sql += " AND M.TURMA = :turma ";
        }
        sql += " ORDER BY M.ALUNO ";
        Map<String, Object> params2 = new HashMap<String, Object>();
        params2.put("disciplina", disciplina);
        params2.put("turma", turma);
        params2.put("ano", ano);
        params2.put("semestre", semestre);
        // Only enrollments whose SIT_MATRICULA is the literal "Matriculado" are compared with the
        // image's components.
        params2.put("matriculado", "Matriculado");
        List<DataMap> resultMatricula = repositorio.buscarSqlMap(sql, params2);
        // Não existe matrícula nem componentes das imagens
        if (resultMatricula.size() == 0 && resultCompImagem.size() == 0) {
            return true;
        } else if (resultMatricula.size() != 0 && resultCompImagem.size() != 0) {
            // Both lists are sorted by ALUNO, so the sets are compared by position: the same count
            // and the same student at each index. For example, enrolled [A, B] against components
            // [A, C] fails at index 1.
            if (resultMatricula.size() == resultCompImagem.size()) {
                for (int index = 0; index < resultMatricula.size(); index++) {
                    DataMap matriculaMap = resultMatricula.get(index);
                    DataMap compImagemMap = resultCompImagem.get(index);
                    if (!matriculaMap.getString("aluno").equals(compImagemMap.getString("aluno"))) {
                        return false;
                    }
                }
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Maps a level name to its index using the NIVEL0, NIVEL1 and NIVEL2 columns of the type.
     */
    public int obterNivelTurma(String nivel, String tipo) {
        int iNivel = 0;
        // A null tipo, or a tipo with no LY_TIPO_DISCIPLINA row, yields level 0. A nivel that
        // matches none of the three columns, ignoring case, is rejected.
        if (tipo == null) {
            iNivel = 0;
        } else {
            String sql = "SELECT NIVEL0, NIVEL1, NIVEL2 FROM LY_TIPO_DISCIPLINA where tipo = :tipo";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("tipo", tipo);
            DataMap resultado = repositorio.buscaResultadoUnicoSql(sql, params);
            if (resultado != null) {
                if (nivel.equalsIgnoreCase(resultado.getString("NIVEL0"))) {
                    iNivel = 0;
                } else if (nivel.equalsIgnoreCase(resultado.getString("NIVEL1"))) {
                    iNivel = 1;
                } else if (nivel.equalsIgnoreCase(resultado.getString("NIVEL2"))) {
                    iNivel = 2;
                } else {
                    throw new LyceumException("Nivel da turma inválido para o tipo " + tipo + ".");
                }
            }
        }
        return iNivel;
    }

    @Override
    @Transactional
    public void removerListaDeFrequencia(
            String codDisciplina, String codTurma, Short ano, Byte semestre, Long lista, Boolean ignoraAgenda) {
        if (ignoraAgenda == null) {
            ignoraAgenda = false;
        }

        Validacoes.validarCampoObrigatorio(lista, "Código da Lista de Frequência");

        // The list must exist. The message arguments include the turma, disciplina, ano and
        // semestre for context.
        Ly_lista_freq listaFrequencia = (Ly_lista_freq) repositorio.buscarPorId(lista, Ly_lista_freq.class);
        Validacoes.validarObjetoNuloOuVazio(listaFrequencia, "validacoes.listaFrequencia.nao.existe",
                new Object[]{lista, codTurma, codDisciplina, ano, semestre});

        String codAlunoCompLista =
                obterPrimeiroRegistroAlunoDaCompLista(
                        lista, codTurma, codDisciplina, ano, semestre);

        // Removal is refused while a component exists for the list, or when the list already has a
        // baixa date. The message shows that date formatted.
        if (codAlunoCompLista != null) {
            throw new LyceumException(MensagemLyceum.get(
                    "donline.agenda.remover.agenda.remover.lista.existem.componentes",
                    new Object[]{codAlunoCompLista}));
        }

        if (listaFrequencia.getDt_baixa() != null) {
            throw new LyceumException(MensagemLyceum.get(
                    "donline.agenda.remover.agenda.remover.lista.baixa.efetuada",
                    new Object[]{lista, DataUtil.dataFormatada(listaFrequencia.getDt_baixa())}));
        }

        // The printed-list row is removed before the frequency list itself. Agendas are then
        // updated unless ignoraAgenda is set, and a null ignoraAgenda counts as false.
        removerListaImpressaDaListaFreq(codDisciplina, codTurma, ano, semestre, lista);

        if (!ignoraAgenda) {
            alterarAgendasDaListaFreq(
                    lista, codTurma, codDisciplina, ano, semestre, TipoValidacao.remocao, null, null);
        }

        repositorio.remover(listaFrequencia);

        // Components are deleted before the image because removerImagem aborts while
        // obterPrimeiroRegistroAlunoDaCompLista still returns a student for that image.
        if (!existemDependenciasDaListaFreq(lista, codTurma, codDisciplina, ano, semestre)) {
            Long imagem = listaFrequencia.getImagem();
            removerCompImagem(codDisciplina, codTurma, ano, semestre, imagem);
            removerImagem(codDisciplina, codTurma, ano, semestre, imagem);
        }
    }

    @Override
    @Transactional
    public void removerListaImpressaDaListaFreq(
            String codDisciplina, String codTurma, Short ano, Byte semestre, Long lista) {
        // The key repeats the same five values in both halves. If there is no printed list,
        // nothing is removed.
        Ly_lista_impressa listaImpressa =
                (Ly_lista_impressa) repositorio
                        .buscarPorId(new Ly_lista_impressaId(codDisciplina, codTurma, ano, semestre, lista,
                                                             codDisciplina, codTurma, ano, semestre, lista),
                                     Ly_lista_impressa.class);

        if (listaImpressa != null) {
            repositorio.remover(listaImpressa);
        }
    }

    @Override
    @Transactional
    public void removerCompImagem(
            String codDisciplina, String codTurma, Short ano, Byte semestre, Long imagem) {
        // This is a bulk delete with no existence check, so it runs without error even when the
        // image has no components.
        String strDeletaCompImagem =
                "DELETE FROM LY_COMP_IMAGEM "
                        + "WHERE disciplina = :codDisciplina "
                        + "  AND turma = :codTurma "
                        + "  AND ano = :ano "
                        + "  AND semestre = :semestre "
                        + "  AND imagem = :imagem ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        params.put("ano", ano);
        params.put("semestre", semestre);
        params.put("imagem", imagem);

        repositorio.executaSQL(strDeletaCompImagem, params);
    }

    @Override
    @Transactional
    public void removerImagem(String codDisciplina, String codTurma, Short ano, Byte semestre, Long imagem) {
        Ly_imagem imagemEntidade =
                (Ly_imagem) repositorio.buscarPorId(new Ly_imagemId(codDisciplina, codTurma, ano, semestre, imagem),
                                                    Ly_imagem.class);

        // An image that is missing, still has components, or still has frequency lists is
        // rejected, in that order.
        Validacoes.validarObjetoNuloOuVazio(imagemEntidade, "validacoes.imagem.nao.existe",
                new Object[]{codTurma, codDisciplina, ano, semestre});

        String codAlunoCompLista =
                obterPrimeiroRegistroAlunoDaCompLista(imagem, codTurma, codDisciplina, ano, semestre);

        if (codAlunoCompLista != null) {
            throw new LyceumException(MensagemLyceum.get(
                    "aonline.infoPessoais.imagem.remocao.existem.componentes",
                    new Object[]{codAlunoCompLista}
            ));
        }

        Long codListaFrequencia =
                obterPrimeiroRegistroListaDaListaFreq(
                        imagem, codTurma, codDisciplina, ano, semestre);

        if (codListaFrequencia != null) {
            throw new LyceumException(MensagemLyceum.get(
                    "aonline.infoPessoais.imagem.remocao.existem.listasFrequencia",
                    new Object[]{codListaFrequencia}
            ));
        }

        repositorio.remover(imagemEntidade);
    }

    @Override
    public List<DataMap> listarDadosCompImagemListaPorLista(Long lista) {
        // The lookup returns the components of the image that the given list points to, ordered by
        // ORDEM. An unknown list, or a list whose image row is absent, gives an empty result.
        Map<String, Object> params = new DataMap();
        params.put("lista", lista);

        StringBuilder query = new StringBuilder(" select ")
                .append("   ci.DISCIPLINA as disciplina, ")
                .append("   ci.TURMA as turma, ")
                .append("   ci.ANO as ano, ")
                .append("   ci.SEMESTRE as semestre, ")
                .append("   ci.IMAGEM as imagem, ")
                .append("   ci.ALUNO as aluno, ")
                .append("   ci.ORDEM as ordem ")
                .append(" from ")
                .append("   LY_LISTA_FREQ lf ")
                .append("     join ")
                .append("   LY_IMAGEM i ")
                .append("     on ")
                .append("       lf.DISCIPLINA = i.DISCIPLINA and ")
                .append("       lf.TURMA = i.TURMA and ")
                .append("       lf.ANO = i.ANO and ")
                .append("       lf.SEMESTRE = i.SEMESTRE and ")
                .append("       lf.IMAGEM = i.IMAGEM ")
                .append("     join ")
                .append("   LY_COMP_IMAGEM ci ")
                .append("     on ")
                .append("       lf.DISCIPLINA = ci.DISCIPLINA and ")
                .append("       lf.TURMA = ci.TURMA and ")
                .append("       lf.ANO = ci.ANO and ")
                .append("       lf.SEMESTRE = ci.SEMESTRE and ")
                .append("       lf.IMAGEM = ci.IMAGEM ")
                .append(" where ")
                .append("   lf.LISTA = :lista ")
                .append(" order by ")
                .append("   ci.ORDEM asc");

        return repositorio.buscarSqlMap(query.toString(), params);
    }

    public List<DataMap> listarFrequenciaHistorico(String disciplina,
                                                   String turma,
                                                   Short ano,
                                                   Byte semestre) {
        List<DataMap> listaFrequenciaHistorico = new ArrayList<DataMap>();

        List<DataMap> alunos = servicoHistoricoMatricula.listarAlunosDaTurmaHistoricoMatricula(disciplina, turma, ano,
                                                                                              semestre, false, null);

        // The result holds one entry per student and frequency group where faults were found.
        // Entries follow the students' order, then the groups' ORDEM. A group whose fault lookup
        // returns null adds nothing.
        for (DataMap aluno : alunos) {
            List<DataMap> listaFreq = listarFrequenciaTurma(disciplina, turma, ano, semestre, null);
            for (DataMap freq : listaFreq) {
                BigDecimal falta =
                        servicoHistoricoMatricula
                                .obterFaltasDoHistoricoMatriculaAluno(aluno.getString("aluno"),
                                                                      freq.getString("freq"),
                                                                      disciplina, ano, semestre);

                // A null falta is skipped, while a zero BigDecimal is still added.
                if (falta != null) {
                    DataMap colecaoAlunosEFaltas = new DataMap();
                    colecaoAlunosEFaltas.put("aluno", aluno.getString("aluno"));
                    colecaoAlunosEFaltas.put("falta", falta);
                    listaFrequenciaHistorico.add(colecaoAlunosEFaltas);
                }
            }
        }

        return listaFrequenciaHistorico;
    }

    @Override
    public List<DataMap> listarFrequenciaTurma(String disciplina, String turma, Short ano, Byte semestre,
                                               String subdisciplina) {
        List<DataMap> freq = new ArrayList<DataMap>();

        Map<String, Object> parametros = new HashMap<>();
        parametros.put("disciplina", disciplina);
        parametros.put("turma", turma);
        parametros.put("ano", ano);
        parametros.put("semestre", semestre);

        StringBuilder consultaSQL =
                new StringBuilder(" SELECT fr.FREQ AS freq, ")
                        .append("    fr.AULAS_DADAS AS aulas_dadas, ")
                        .append("    fr.ON_LINE AS on_line, ")
                        .append("    fr.DISCIPLINA AS disciplina, ")
                        .append("    fr.TURMA AS turma, ")
                        .append("    fr.ANO AS ano, ")
                        .append("    fr.PERIODO AS semestre ")
                        .append(" FROM LY_FREQ fr ")
                        .append(" WHERE fr.DISCIPLINA = :disciplina ")
                        .append("   AND fr.TURMA = :turma ")
                        .append("   AND fr.ANO = :ano ")
                        .append("   AND fr.PERIODO = :semestre ");

        // A null or empty subdisciplina leaves the query unfiltered by subdisciplina.
        if (subdisciplina != null && !subdisciplina.isEmpty()) {
            parametros.put("subdisciplina", subdisciplina);
            consultaSQL.append(" AND fr.SUBDISCIPLINA = :subdisciplina");
        }

        consultaSQL.append(" ORDER BY fr.ORDEM ");

        freq = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);

        return freq;
    }

    /**
     * Retorna o total de alunos com falta no grupo de frequencia
     */

    @Override
    public Integer obterTotalAlunosComFaltas(String disciplina, String turma, Short ano, Byte semestre,
                                             String grupoFrequencia) {
        Integer totalAlunos = new Integer(0);

        Map<String, Object> parametros = new HashMap<>();
        parametros.put("disciplina", disciplina);
        parametros.put("turma", turma);
        parametros.put("ano", ano);
        parametros.put("semestre", semestre);
        parametros.put("grupoFrequencia", grupoFrequencia);

        // COUNT(*) counts LY_FALTA rows for the group, filtered by PERIODO like the other
        // frequency queries.
        String consultaSQL =
                " SELECT COUNT(*) AS totalAlunos " +
                        " FROM LY_FALTA f " +
                        " WHERE f.DISCIPLINA = :disciplina " +
                        "   AND f.TURMA = :turma " +
                        "   AND f.ANO = :ano " +
                        "   AND f.PERIODO = :semestre " +
                        "   AND f.FREQ = :grupoFrequencia ";

        totalAlunos = (Integer) repositorio.buscaPrimeiroCampoSql(consultaSQL, parametros);

        return totalAlunos;
    }

}
