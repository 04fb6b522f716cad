package techne.lyceum.nucleo.rn;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_matriculaId;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.nucleo.tabela.Ly_notaId;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.nucleo.tabela.Ly_provaId;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.nucleo.td.ArquivoUploadTD;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.FileUtil;
import techne.lyceum.util.Validacoes;

/**
 * Grade (ly_nota) maintenance and file storage for assignment-type assessments. Grades are keyed
 * by aluno, disciplina, turma, ano, semestre and prova. Submitted files are kept in the prova's
 * LOCAL_TRABALHO directory under names that start with that same key.
 */
@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {

    private Repositorio repositorio;
    private ServicoData servicoData;

    private static final Logger LOG = Logger.getLogger(ServicoAvaliacao.class.getName());

    private void deleteNota(String codAluno, String codTurma,
            String codDisciplina, String codProva, Short ano, Byte periodo,
            Connection con) {
        // The key columns match ly_nota's primary key; periodo is bound to the semestre column.
        String sql = new StringBuilder(" delete ly_nota ")
                .append(" where aluno = ?")
                .append(" and turma = ?")
                .append(" and disciplina = ?")
                .append(" and prova = ?")
                .append(" and ano = ?")
                .append(" and semestre = ?")
                .toString();
        try {
            PreparedStatement stmtUpdate = con.prepareStatement(sql);
            stmtUpdate.setString(1, codAluno);
            stmtUpdate.setString(2, codTurma);
            stmtUpdate.setString(3, codDisciplina);
            stmtUpdate.setString(4, codProva);
            stmtUpdate.setObject(5, ano);
            stmtUpdate.setObject(6, periodo);
            stmtUpdate.executeUpdate();
            stmtUpdate.close();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public void updateNota(String conceito, String compareceu, String codAluno,
            String codTurma, String codDisciplina, String codProva, Short ano,
            Byte periodo, Connection con) {
        Date data = new Date();
        String sql = new StringBuilder(" update ly_nota set conceito = ?")
                .append(", compareceu = ?").append(", data = ?")
                .append(" where aluno = ?")
                .append(" and turma = ?")
                .append(" and disciplina = ?")
                .append(" and prova = ?")
                .append(" and ano = ?")
                .append(" and semestre = ?")
                .toString();
        try {
            PreparedStatement stmtUpdate = con.prepareStatement(sql);
            stmtUpdate.setString(1, conceito);
            stmtUpdate.setString(2, compareceu);
            stmtUpdate.setString(3, DataUtil.dataHorarioFormatadaSql(data));
            stmtUpdate.setString(4, codAluno);
            stmtUpdate.setString(5, codTurma);
            stmtUpdate.setString(6, codDisciplina);
            stmtUpdate.setString(7, codProva);
            stmtUpdate.setObject(8, ano);
            stmtUpdate.setObject(9, periodo);
            // The affected row count is ignored, so a key with no matching row changes nothing and
            // raises no error.
            stmtUpdate.executeUpdate();
            stmtUpdate.close();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void insertNota(String codAluno, String codDisciplina,
            String codTurma, Short ano, Byte periodo, String codProva,
            String conceito, Boolean compareceu, Connection con) {
        // A null Boolean is stored as absent ("N").
        String strCompareceu = "N";
        if ((compareceu != null) && (compareceu)) {
            strCompareceu = "S";
        }
        // The timestamp comes from the database clock here, while updateNota sends the application
        // clock as a formatted string.
        String sql = new StringBuilder("insert into ly_nota(aluno, disciplina, turma, ano, semestre, prova, conceito, data, compareceu) ")
                .append(" values(?, ?, ?, ?, ?, ?, ?, ")
                .append("getDate(), ?)")
                .toString();

        try {
            PreparedStatement stmtInsert = con.prepareStatement(sql);
            stmtInsert.setString(1, codAluno);
            stmtInsert.setString(2, codDisciplina);
            stmtInsert.setString(3, codTurma);
            stmtInsert.setObject(4, ano);
            stmtInsert.setObject(5, periodo);
            stmtInsert.setString(6, codProva);
            stmtInsert.setString(7, conceito);
            stmtInsert.setString(8, strCompareceu);
            stmtInsert.executeUpdate();
            stmtInsert.close();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    @Transactional
    public void manterNotas(List<DataMap> listaNotasMap) {

        // A null or empty list is rejected before any item is processed.
        Validacoes
                .validarObjetoNuloOuVazio(listaNotasMap,
                        "aonline.infoPessoais.nota.manutencao.dados.nao.informados");

        LyceumException lyceumException = new LyceumException();
        for (DataMap notaMap : listaNotasMap) {
            Ly_nota nota = new Ly_nota();
            ConversorMapEntidade.mapParaEntidade(notaMap, nota);

            String codProva, codAluno, codDisciplina, codTurma;
            Short ano;
            Byte periodo;

            codProva = nota.getProva();
            codAluno = nota.getAluno();
            ano = nota.getAno();
            periodo = nota.getSemestre();
            codDisciplina = nota.getDisciplina();
            codTurma = nota.getTurma();

            try {
                // A null conceito means "delete this grade". The record must exist, or removerNota
                // throws and its message is collected with the others.
                if (nota.getConceito() == null) {
                    removerNota(ano, periodo, codDisciplina, codTurma, codProva, codAluno);
                    continue;
                }

                // Default attendance: an empty conceito counts as absent ("N"), any other value as
                // present ("S").
                if (nota.getCompareceu() == null) {
                    if (Validacoes.ehNullOuVazio(nota.getConceito())) {
                        nota.setCompareceu("N");
                    } else {
                        nota.setCompareceu("S");
                    }
                }
                if (nota.getData() == null) {
                    nota.setData(servicoData.getDataHoraCorrenteDate());
                }

                // An existing key is updated from the raw map, so the compareceu and data defaults
                // set on nota above are applied only to new records.
                if (repositorio.existeId(new Ly_notaId(codAluno, codDisciplina, codTurma, ano, periodo, codProva),
                        Ly_nota.class)) {
                    alterarNota(notaMap);
                } else {
                    cadastrarNota(nota);
                }
            } catch (LyceumException e) {
                // Every item is attempted. Failures are gathered so that all messages are raised
                // together at the end instead of stopping at the first one.
                lyceumException.addMessage(e.getMessage());
            }
        }
        Validacoes.lancarLyceumException(lyceumException);
    }

    @Override
    @Transactional
    public void cadastrarNota(Ly_nota nota) {
        Validacoes
                .validarObjetoNuloOuVazio(nota,
                        "aonline.infoPessoais.nota.cadastro.dados.nao.informados");

        String codProva, codAluno, codDisciplina, codTurma;
        Short ano;
        Byte periodo;

        codProva = nota.getProva();
        codAluno = nota.getAluno();
        ano = nota.getAno();
        periodo = nota.getSemestre();
        codDisciplina = nota.getDisciplina();
        codTurma = nota.getTurma();

        LyceumException lyceumException = new LyceumException();

        Validacoes.validarCampoObrigatorio(codProva,
                "Código da Avaliação", lyceumException);
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno",
                lyceumException);
        Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(periodo, "Período",
                lyceumException);
        Validacoes.validarCampoObrigatorio(codDisciplina,
                "Código da Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma",
                lyceumException);

        Validacoes.lancarLyceumException(lyceumException);

        // A duplicate key is rejected before the more expensive student, turma and prova lookups.
        if (repositorio.existeId(new Ly_notaId(codAluno, codDisciplina, codTurma, ano, periodo, codProva),
                Ly_nota.class)) {
            throw new LyceumException(MensagemLyceum.getReplace
                    ("aonline.infoPessoais.nota.ja.cadastrada", new Object[]{codProva, codAluno}));
        }
        validarCamposNota(nota);

        // The student must be enrolled in this exact disciplina, turma, ano and semestre.
        Ly_matricula matricula = (Ly_matricula) repositorio.buscarPorId(
                new Ly_matriculaId(codAluno, codDisciplina, codTurma, ano, periodo),
                Ly_matricula.class);

        Validacoes.validarObjetoNuloOuVazio(matricula,
                "aonline.infoPessoais.nota.aluno.nao.matriculado.na.turma", new Object[]{codAluno, codTurma});

        // Students with these enrolment situations cannot receive a grade.
        if (matricula.getSit_matricula().equals("Dispensado") ||
                matricula.getSit_matricula().equals("Espera")) {
            throw new LyceumException(MensagemLyceum.getReplace
                    ("aonline.infoPessoais.nota.aluno.dispensado.ou.emEspera", new Object[]{codAluno}));
        }
        repositorio.inserir(nota);
    }

    @Override
    @Transactional
    public void alterarNota(DataMap notaMap) {
        Validacoes
                .validarObjetoNuloOuVazio(notaMap,
                        "aonline.infoPessoais.nota.alteracao.dados.nao.informados");

        String codProva, codAluno, codDisciplina, codTurma;
        Short ano;
        Byte periodo;

        codProva = notaMap.getString("prova");
        codAluno = notaMap.getString("aluno");
        ano = notaMap.getShort("ano");
        periodo = notaMap.getByte("semestre");
        codDisciplina = notaMap.getString("disciplina");
        codTurma = notaMap.getString("turma");

        LyceumException lyceumException = new LyceumException();

        Validacoes.validarCampoObrigatorio(codProva,
                "Código da Avaliação", lyceumException);
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno",
                lyceumException);
        Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(periodo, "Período",
                lyceumException);
        Validacoes.validarCampoObrigatorio(codDisciplina,
                "Código da Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma",
                lyceumException);
        Validacoes.lancarLyceumException(lyceumException);

        Ly_nota nota = (Ly_nota) repositorio.buscarPorId(
                new Ly_notaId(codAluno, codDisciplina, codTurma, ano, periodo, codProva), Ly_nota.class);
        Validacoes
                .validarObjetoNuloOuVazio(nota, "validacoes.nota.nao.existe",
                        new Object[]{codProva, codAluno});

        // The map is copied onto a detached instance, so a validation failure leaves the loaded
        // record unchanged. The flush writes immediately, so database errors surface inside this
        // call.
        repositorio.detatch(nota);
        ConversorMapEntidade.mapParaEntidade(notaMap, nota);
        validarCamposNota(nota);

        repositorio.merge(nota);
        repositorio.flush();
    }

    @Override
    @Transactional
    public void removerNota(Short ano, Byte periodo, String codDisciplina, String codTurma, String codProva,
            String codAluno) {

        LyceumException lyceumException = new LyceumException();

        Validacoes.validarCampoObrigatorio(codProva,
                "Código da Avaliação", lyceumException);
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno",
                lyceumException);
        Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(periodo, "Período",
                lyceumException);
        Validacoes.validarCampoObrigatorio(codDisciplina,
                "Código da Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma",
                lyceumException);


        Validacoes.lancarLyceumException(lyceumException);

        Ly_nota nota = (Ly_nota) repositorio.buscarPorId(
                new Ly_notaId(codAluno, codDisciplina, codTurma, ano, periodo, codProva), Ly_nota.class);
        Validacoes
                .validarObjetoNuloOuVazio(nota, "validacoes.nota.nao.existe",
                        new Object[]{codProva, codAluno});

        repositorio.remover(nota);

    }

    private void validarCamposNota(Ly_nota nota) {
        LyceumException lyceumException = new LyceumException();

        // The student is checked only when a code is present; turma and prova are always checked.
        if (nota.getAluno() != null) {
            Validacoes.validarObjetoNuloOuVazio(repositorio.buscarPorId(nota.getAluno(), Ly_aluno.class),
                    "validacoes.aluno.nao.existe", new Object[]{nota.getAluno()}, lyceumException);
        }

        // The prova lookup runs only when the turma exists, so a missing turma is not also
        // reported as a missing prova.
        if (Validacoes.validarObjetoNuloOuVazio(
                repositorio.buscarPorId(new Ly_turmaId(nota.getDisciplina(), nota.getTurma(),
                        nota.getAno(), nota.getSemestre()), Ly_turma.class),
                "validacoes.turma.nao.existe", new Object[]{nota.getTurma(), nota.getDisciplina(),
                nota.getAno(), nota.getSemestre()}, lyceumException)) {
            Validacoes.validarObjetoNuloOuVazio(repositorio.buscarPorId(
                    new Ly_provaId(nota.getDisciplina(), nota.getTurma(),
                            nota.getAno(), nota.getSemestre(), nota.getProva()), Ly_prova.class),
                    "validacoes.prova.nao.existe",
                    new Object[]{nota.getProva(), nota.getTurma(), nota.getDisciplina(),
                            nota.getAno(), nota.getSemestre()}, lyceumException);
        }

        // Missing student, turma or prova are reported first; validaProvaNota runs only when all
        // three exist.
        Validacoes.lancarLyceumException(lyceumException);
        validaProvaNota(nota.getAluno(), nota.getProva(), nota.getTurma(), nota.getDisciplina(),
                nota.getAno(), nota.getSemestre(), nota.getConceito(), null, null);
    }

    @Override
    public void cadastrarTrabalhoLocalmente(String codAluno, Short ano, Byte periodo, String codDisciplina
            , String codTurma, String codProva, ArquivoUploadTD arquivo) {

        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código dad Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(codProva, "Código da Avaliação");
        Validacoes.validarCampoObrigatorio(arquivo, "Arquivo do Trabalho");

        String localTrabalho = null;
        localTrabalho = obterLocalTrabalhoDaProva(ano, periodo, codDisciplina, codTurma, codProva);
        Validacoes.validarObjetoNuloOuVazio(localTrabalho,
                "aonline.infoPessoais.provaTrabalho.localTrabalho.nao.cadastrado");
        // The configured location must already exist as a directory; it is never created here.
        if (!new File(localTrabalho).isDirectory()) {
            throw new LyceumException(MensagemLyceum.get
                    ("aonline.infoPessoais.provaTrabalho.localTrabalho.invalido"));
        }
        try {
            // Key prefix that ties a stored file to one student and one assessment. It must stay
            // character-for-character identical to the prefixes built in obterArquivoLocalTrabalho
            // and existeTrabalhoSubmetidoDoAluno, or files will stop being found. Example: aluno
            // "A1", ano 2020, periodo 1, disciplina "MAT", turma "T1", prova "P1" gives
            // "A1_2020_1_MAT_T1_P1_".
            String nomeArquivoLocal = codAluno + "_" + ano.toString() + "_" + periodo.toString() +
                    "_" + codDisciplina + "_" + codTurma + "_" + codProva + "_";
            // a new submission replaces any earlier file of the same student for this assessment
            if (existeTrabalhoSubmetidoDoAluno(codAluno, ano, periodo, codDisciplina, codTurma, codProva)) {
                File diretorioTrabalhos = new File(localTrabalho);
                File[] listaTrabalhos = diretorioTrabalhos.listFiles();
                for (File trabalho : listaTrabalhos) {
                    if (trabalho.getName().startsWith(nomeArquivoLocal)) {
                        // Earlier files are deleted before the new one is written, so if the write
                        // below fails, no file is left for this key.
                        trabalho.delete();
                    }
                }
            }

            LOG.log(Level.WARNING, new StringBuilder("Local do Trabalho: ").append(localTrabalho)
                    .append("\\").append(nomeArquivoLocal).append(arquivo.getNomeArquivo()).toString());
            // The path is joined with a backslash separator, matching the logged value above.
            File arquivoDestino = new File(localTrabalho + "\\" +
                    nomeArquivoLocal + arquivo.getNomeArquivo());
            // The destination's canonical parent must be exactly the configured storage directory,
            // so an uploaded file name containing separators or ".." that would resolve somewhere
            // else is rejected before anything is written.
            if (!new File(localTrabalho).getCanonicalFile().equals(
                    arquivoDestino.getCanonicalFile().getParentFile())) {
                throw new LyceumException(MensagemLyceum.get
                        ("aonline.infoPessoais.provaTrabalho.localTrabalho.invalido"));
            }
            // A file with the same final name is overwritten.
            FileOutputStream fos = new FileOutputStream(arquivoDestino);
            try {
                LOG.log(Level.WARNING, new StringBuilder("Local do Trabalho: ").append(localTrabalho).toString());
                File diretorioTrabalhos = new File(localTrabalho);
                LOG.log(Level.WARNING,
                        new StringBuilder("Pode escever: ").append((diretorioTrabalhos.canWrite() ? "sim" : "não")).toString());
                fos.write(arquivo.getArquivo());
                fos.close();
            } catch (IOException e) {
                throw new LyceumException(e.getMessage());
            }
        } catch (FileNotFoundException e) {
            throw new LyceumException(e.getMessage());
        } catch (Exception e) {
            // This also catches the LyceumException thrown by the directory check above; it is
            // logged and rethrown with the same message.
            LOG.log(Level.WARNING,e.getMessage());
            throw new LyceumException(e.getMessage());
        }
    }

    @Override
    public String obterLocalTrabalhoDaProva(Short ano, Byte periodo, String codDisciplina, String codTurma,
                                            String codProva) {
        // Returns null both when the prova does not exist and when it has no storage location.
        String consulta = "SELECT LOCAL_TRABALHO as local_trabalho " +
                "FROM LY_PROVA " +
                "WHERE DISCIPLINA = :codDisciplina AND TURMA = :codTurma AND ANO = :ano AND SEMESTRE = :periodo AND PROVA = :codProva ";
        Map<String, Object> pars = new HashMap<String, Object>();
        pars.put("codDisciplina", codDisciplina);
        pars.put("codTurma", codTurma);
        pars.put("ano", ano);
        pars.put("periodo", periodo);
        pars.put("codProva", codProva);
        DataMap provaMap = repositorio.buscaResultadoUnicoSql(consulta, pars);
        return provaMap == null ? null : provaMap.getString("local_trabalho");
    }

    @Override
    public DataMap obterArquivoLocalTrabalho(String codAluno, Short ano, Byte periodo, String codDisciplina,
                                             String codTurma, String codProva) {
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código dad Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(codProva, "Código da Avaliação");
        String localTrabalho = null;
        localTrabalho = obterLocalTrabalhoDaProva(ano, periodo, codDisciplina, codTurma, codProva);

        Validacoes.validarObjetoNuloOuVazio(localTrabalho,
                "aonline.infoPessoais.provaTrabalho.localTrabalho.nao.cadastrado");
        String inicioNomeArquivoLocal = codAluno + "_" + ano.toString() + "_" + periodo.toString() +
                "_" + codDisciplina + "_" + codTurma + "_" + codProva + "_";
        LOG.log(Level.WARNING, new StringBuilder("Local: ").append(localTrabalho).toString());

        File diretorioTrabalhos = new File(localTrabalho);
        File[] listaTrabalhos = diretorioTrabalhos.listFiles();
        String nomeArquivoLocal = null;
        byte[] conteudoArquivoLocal = null;
        String extensaoArquivoLocal = null;
        if (listaTrabalhos != null) {
            for (File trabalho : listaTrabalhos) {
                LOG.log(Level.WARNING, new StringBuilder("Obtendo nome do arquivo: ").append(trabalho.getName()).toString());
                if (trabalho.getName().startsWith(inicioNomeArquivoLocal)) {
                    // The uploaded name is whatever follows the key prefix. Example:
                    // "A1_2020_1_MAT_T1_P1_rel.pdf" yields "rel.pdf".
                    nomeArquivoLocal = trabalho.getName().substring(inicioNomeArquivoLocal.length()) != null ?
                            trabalho.getName().substring(inicioNomeArquivoLocal.length()) : null;
                    conteudoArquivoLocal = FileUtil.getBytesFromFile(trabalho);
                    // The text after the last dot becomes "contentType", so "rel.pdf" yields
                    // "pdf": an extension, not a MIME type.
                    Integer indexExtensao = nomeArquivoLocal.lastIndexOf(".");
                    extensaoArquivoLocal = nomeArquivoLocal.substring(indexExtensao + 1) != null ?
                            nomeArquivoLocal.substring(indexExtensao + 1) : null;
                    // Only the first matching file in listing order is returned.
                    break;
                }
            }
        }
        // When no file matches, or the directory cannot be listed, all three entries are null.
        DataMap arquivoTrabalhoMap = new DataMap();

        arquivoTrabalhoMap.put("data", conteudoArquivoLocal);
        arquivoTrabalhoMap.put("fileName", nomeArquivoLocal);
        arquivoTrabalhoMap.put("contentType", extensaoArquivoLocal);
        return arquivoTrabalhoMap;
    }

    @Override
    public boolean existeTrabalhoSubmetidoDoAluno(String codAluno, Short ano, Byte periodo, String codDisciplina,
                                                  String codTurma, String codProva) {

        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código dad Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(codProva, "Código da Avaliação");

        String localTrabalho = null;
        localTrabalho = obterLocalTrabalhoDaProva(ano, periodo, codDisciplina, codTurma, codProva);
        // A prova with no storage location is treated as having no submission, whereas the upload
        // and download methods reject it with an error.
        if (localTrabalho == null) {
            return false;
        }
        String nomeArquivoLocal = codAluno + "_" + ano.toString() + "_" + periodo.toString()
                + "_" + codDisciplina + "_" + codTurma + "_" + codProva + "_";
        File diretorioTrabalhos = new File(localTrabalho);
        File[] listaTrabalhos = diretorioTrabalhos.listFiles();
        byte[] conteudoArquivoLocal = null;
        String extensaoArquivoLocal = null;
        if (listaTrabalhos != null) {
            for (File trabalho : listaTrabalhos) {
                // Any file starting with the key prefix counts as a submission, whatever its
                // uploaded name.
                if (trabalho.getName().startsWith(nomeArquivoLocal)) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }
}
