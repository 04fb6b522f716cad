/*
 * Finds the general options record that applies to a student, course, class or faculty. Each entry
 * point first resolves a faculty and a course, then delegates to obtemOpcoes or obterOpcoes. These
 * try, in order: the highest key linked to the course within that faculty; then the highest unit
 * key not tied to any course; then the highest key not tied to any unit; then the highest key
 * overall. They then load the record for that key. The deprecated methods return Opcoes and the
 * others return Ly_opcoes. verificaSeFinalizaCancelados reads one flag from the record resolved
 * without a faculty or course.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.util.Validacoes;

/**
 * Implementacao dos servicos do objeto OPCOES
 */
@Service("servicoOpcoes")
public class ServicoOpcoesImpl implements ServicoOpcoes {

    private Repositorio repositorio;

    @Autowired
    public void setRepositorio(Repositorio repositorio) {
        this.repositorio = repositorio;
    }

    @Override
    @SuppressWarnings("unchecked")
    @Deprecated
    public Opcoes obtemOpcoesAluno(String idAluno) {
        // Runs as native SQL through buscarSqlMap. A student with no matching row yields an empty
        // list, and the method returns null.
        String jpql
                = "SELECT a.aluno as codAluno, c.faculdade as faculdade, c.curso as curso FROM \n"
                + "Ly_Aluno a join Ly_curso c  on c.curso = a.curso WHERE \n"
                + "a.aluno = :codAluno ";
        Map<String, Object> pars = new HashMap<>();
        pars.put("codAluno", idAluno);
        List<DataMap> dadosAcademicos = repositorio.buscarSqlMap(jpql, pars);

        if (dadosAcademicos.size() == 0) {
            return null;
        }

        // Only the first row is read. Its faculty and course then drive the level-by-level search
        // in obtemOpcoes.
        String faculdade = (String) dadosAcademicos.get(0).get("faculdade");
        String curso = (String) dadosAcademicos.get(0).get("curso");

        return obtemOpcoes(faculdade, curso);
    }

    @Override
    public Opcoes obtemOpcoesCurso(String codCurso) {
        String consulta = "SELECT FACULDADE as faculdade FROM LY_CURSO WHERE CURSO = :codCurso";
        Map<String, Object> params = new HashMap<>();
        params.put("codCurso", codCurso);
        // A course code missing from LY_CURSO gives a null or empty map, so null is returned
        // instead of searching with a null faculty.
        DataMap codFaculdadeMap = repositorio.buscaResultadoUnicoSql(consulta, params);
        if ((codFaculdadeMap == null) || codFaculdadeMap.isEmpty()) {
            return null;
        } else {
            String codFaculdade = codFaculdadeMap.getString("faculdade");
            return obtemOpcoes(codFaculdade, codCurso);
        }
    }

    /**
     * Returns the Opcoes of the most specific level that yields a key, and throws LyceumException
     * when no Opcoes key exists at all. A null idCurso skips the course level; a null idFaculdade
     * skips both the course and unit levels.
     */
    @Override
    @SuppressWarnings("unchecked")
    @Deprecated
    public Opcoes obtemOpcoes(String idFaculdade, String idCurso) {
        Integer chaveOpcao = null;
        StringBuilder consulta = null;
        List<DataMap> result;
        Map<String, Object> pars = new HashMap<>();
        // codFaculdade is bound even when it is null. The queries that read it run only when
        // idFaculdade is not null.
        pars.put("codFaculdade", idFaculdade);


        //Pesquisa as opções vinculadas ao curso
        if ((idFaculdade != null) && (idCurso != null)) {
            pars.put("codCurso", idCurso);
            // Course level: takes MAX over the options whose OpcoesCurso row names this course and
            // whose department belongs to the given faculty. The aggregate yields one row, whose
            // chave is null when nothing matches, and that null sends the search on to the unit
            // level.
            consulta = new StringBuilder("SELECT MAX(op.chave) as chave FROM OpcoesCurso opc join opc.curso c join c.depto d, Opcoes op WHERE "
                    + "opc.id.chave = op.chave "
                    + "AND c.curso = :codCurso "
                    + "AND d.id.faculdade = :codFaculdade ");
            result = repositorio.buscarJPQLMap(consulta.toString(), pars);
            chaveOpcao = result.get(0).getInteger("chave");
            // codCurso is removed so that the unit query receives only the parameter it names.
            pars.remove("codCurso");
        }


        //Pesquisa as opções vinculadas a unidade
        if (chaveOpcao == null && idFaculdade != null) {
            // Unit level: keys that also appear in OpcoesCurso are excluded, so a faculty-wide
            // choice never picks a course-specific option.
            consulta = new StringBuilder("SELECT MAX(op.chave) as chave FROM OpcoesUnid opun join opun.opcoes op WHERE "
                    + "opun.id.faculdade = :codFaculdade "
                    + "AND NOT EXISTS (SELECT 1 FROM OpcoesCurso opc WHERE opc.id.chave = opun.id.chave)");
            result = repositorio.buscarJPQLMap(consulta.toString(), pars);
            chaveOpcao = result.get(0).getInteger("chave");
        }


        //Pesquisa a opção vinda das configurações padrão do sistema
        if (chaveOpcao == null) {
            // System level: keys with no OpcoesUnid row. The query has no parameters, so pars is
            // not passed.
            consulta = new StringBuilder("SELECT MAX(op.chave) as chave FROM Opcoes op WHERE "
                    + "NOT EXISTS (SELECT 1 FROM OpcoesUnid opun WHERE opun.id.chave = op.chave)");
            result = repositorio.buscarJPQLMap(consulta.toString());
            // The list and the value are both checked before reading, so an empty result leaves
            // chaveOpcao null and falls through to the last step.
            if ((!Validacoes.ehNullOuVazio(result)) && (!Validacoes.ehNullOuVazio(result.get(0).getInteger("chave")))) {
                chaveOpcao = result.get(0).getInteger("chave");
            }
        }
        //Pega qualquer opção
        if (chaveOpcao == null) {
            // Last resort is the highest key of any kind. If even that is missing, no options are
            // configured, and the error asks for the default setup.
            consulta = new StringBuilder("SELECT MAX(op.chave) as chave FROM Opcoes op ");
            result = repositorio.buscarJPQLMap(consulta.toString());
            if ((Validacoes.ehNullOuVazio(result)) || (Validacoes.ehNullOuVazio(result.get(0).getInteger("chave")))) {
                throw new LyceumException(MensagemLyceum.get("Necessário realizar a configuração das opções padrão do sistema."));
            }
            chaveOpcao = result.get(0).getInteger("chave");
        }

        // The chosen key came from a MAX over rows of Opcoes, so this lookup finds the record for
        // that key.
        consulta = new StringBuilder("SELECT op FROM Opcoes op WHERE op.chave = :chave");
        List<?> list = repositorio.buscarJPQL(consulta.toString(), new String[]{"chave"}, new Object[]{chaveOpcao});
        Opcoes ops = (Opcoes) list.get(0);

        return ops;
    }

    @Override
    @Deprecated
    public Opcoes obtemOpcoes(String codDisciplina, String codTurma, Short ano, Byte semestre) {
        // Gets the class's responsible teaching unit code and passes it as the faculty with no
        // course, so the course level is skipped. If buscarPrimeiroCampo returns null, only the
        // system and overall levels run.
        String consulta
                = " SELECT t.unidadeResponsavel.unidadeEns as unidade_responsavel FROM Turma t "
                + " WHERE t.id.disciplina = :disciplina AND t.id.turma = :turma "
                + " AND t.id.ano = :ano AND t.id.semestre = :semestre";
        Map<String, Object> pars = new HashMap<>();
        pars.put("disciplina", codDisciplina);
        pars.put("turma", codTurma);
        pars.put("ano", ano);
        pars.put("semestre", semestre);

        String faculdade = (String) repositorio.buscarPrimeiroCampo(consulta, pars);

        return obtemOpcoes(faculdade, null);
    }

    /**
     * Same student lookup as obtemOpcoesAluno, but it resolves through obterOpcoes and returns the
     * Ly_opcoes entity.
     */
    @Override
    public Ly_opcoes obterOpcoesAluno(String idAluno) {
        String sql
                = "SELECT a.aluno as codAluno, c.faculdade as faculdade, c.curso as curso FROM Ly_aluno a join Ly_curso c on a.curso=c.curso WHERE a.aluno = :codAluno ";
        Map<String, Object> pars = new HashMap<>();
        pars.put("codAluno", idAluno);
        List<DataMap> dadosAcademicos = repositorio.buscarSqlMap(sql, pars);

        if (dadosAcademicos.size() == 0) {
            return null;
        }
        String faculdade = (String) dadosAcademicos.get(0).get("faculdade");
        String curso = (String) dadosAcademicos.get(0).get("curso");

        return obterOpcoes(faculdade, curso);
    }

    /**
     * No ORDER BY is given, so when LY_OPCOES has several rows, the first one the database returns
     * is used. An empty table gives null.
     */
    @Override
    public Ly_opcoes obterOpcoes() {
        String sql = "SELECT * from ly_opcoes ";
        List<Ly_opcoes> opcoes = repositorio.buscarSQLDTO(sql, Ly_opcoes.class);

        if (opcoes != null && !opcoes.isEmpty()) {
            return opcoes.get(0);
        }
        return null;
    }

    /**
     * Same four-level search as obtemOpcoes(String, String), but it returns the Ly_opcoes entity,
     * and its final step and load query Ly_opcoes rather than Opcoes.
     */
    @Override
    public Ly_opcoes obterOpcoes(String idFaculdade, String idCurso) {
        Integer chaveOpcao = null;
        StringBuilder consulta = null;
        List<DataMap> result;
        Map<String, Object> pars = new HashMap<>();
        pars.put("codFaculdade", idFaculdade);


        //Pesquisa as opções vinculadas ao curso
        if ((idFaculdade != null) && (idCurso != null)) {
            pars.put("codCurso", idCurso);
            consulta = new StringBuilder("SELECT MAX(op.chave) as chave FROM OpcoesCurso opc join opc.curso c join c.depto d, Opcoes op WHERE "
                    + "opc.id.chave = op.chave "
                    + "AND c.curso = :codCurso "
                    + "AND d.id.faculdade = :codFaculdade ");

            result = repositorio.buscarJPQLMap(consulta.toString(), pars);
            chaveOpcao = result.get(0).getInteger("chave");
            pars.remove("codCurso");
        }


        //Pesquisa as opções vinculadas a unidade
        if (chaveOpcao == null && idFaculdade != null) {
            consulta = new StringBuilder("SELECT MAX(op.chave) as chave FROM OpcoesUnid opun join opun.opcoes op WHERE "
                    + "opun.id.faculdade = :codFaculdade "
                    + "AND NOT EXISTS (SELECT 1 FROM OpcoesCurso opc WHERE opc.id.chave = opun.id.chave)");
            result = repositorio.buscarJPQLMap(consulta.toString(), pars);
            chaveOpcao = result.get(0).getInteger("chave");
        }

        //Pesquisa a opção vinda das configurações padrão do sistema
        if (chaveOpcao == null) {
            consulta = new StringBuilder("SELECT MAX(op.chave) as chave FROM Opcoes op WHERE "
                    + "NOT EXISTS (SELECT 1 FROM OpcoesUnid opun WHERE opun.id.chave = op.chave)");
            result = repositorio.buscarJPQLMap(consulta.toString());
            chaveOpcao = result.get(0).getInteger("chave");
        }
        //Pega qualquer opção
        if (chaveOpcao == null) {
            consulta = new StringBuilder("SELECT MAX(op.chave) as chave FROM Ly_opcoes op ");
            result = repositorio.buscarJPQLMap(consulta.toString());
            chaveOpcao = result.get(0).getInteger("chave");
        }

        consulta = new StringBuilder("SELECT op FROM Ly_opcoes op WHERE op.chave = :chave");
        List<?> list = repositorio.buscarJPQL(consulta.toString(), new String[]{"chave"}, new Object[]{chaveOpcao});
        Ly_opcoes ops = (Ly_opcoes) list.get(0);

        return ops;
    }

    @Override
    public Boolean verificaSeFinalizaCancelados() {
        Boolean finalizaCancelados = false;
        // Passing null faculty and course skips the course and unit levels, so the key comes from
        // the system level or from the highest key overall.
        Ly_opcoes lyOpcoes = obterOpcoes(null, null);
        Map<String, Object> parametros = new HashMap<>();
        parametros.put("chave", lyOpcoes.getChave());
        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" SELECT FINALIZA_CANCELADO ");
        consultaSQL.append(" FROM LY_OPCOES ");
        consultaSQL.append(" WHERE CHAVE = :chave ");
        // FINALIZA_CANCELADO is read as a single value. A null leaves the result false, and only
        // the character 'S' makes it true.
        Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
        if(retorno != null) {
            Character finaliza = (Character) retorno;
            finalizaCancelados = finaliza.equals('S');
        }
        return finalizaCancelados;
    }
}
