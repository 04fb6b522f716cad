package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_disciplina;

/**
 * This is the persistence contract for Ly_disciplina. The members declared here add to whatever
 * IServicoDAO declares for that type.
 */
public interface ServicoDisciplinaDAO extends IServicoDAO<Ly_disciplina> {

    /**
     * Obtem a Disciplina que corresponde ao codigo passado como parametro
     * 
     * @param codigoDisciplina
     * @return Ly_disciplina disciplina
     */
    Ly_disciplina obter(String codigoDisciplina);

    /**
     * Checa se existe a disciplina passada como parametro
     * 
     * @param codigoDisciplina
     * @return boolean existe disciplina
     */
    boolean existeDisciplina(String codigoDisciplina);

    /**
     * This is a yes-or-no check that pairs an inscription id with a discipline code.
     */
    boolean verificarAcessoUserDiscip(String disciplina, String userName);

    /**
     * Lista as disciplinas relativas ao codigo informado
     * 
     * @param codigoCurso
     *            (optional)
     * @param codigoGrade
     *            (optional)
     * @return List<Ly_disciplina> lista disciplinas
     */
    List<Ly_disciplina> listar(String codigoCurso, String codigoGrade);

    /**
     * Lista as disciplinas com base nos parametros informados
     * 
     * @param cCodigoCurso
     *            (optional)
     * @param cCodigoTurma
     *            (optional)
     * @param criterio
     *            (optional)
     * @param atividadeId
     *            (optional)
     * @param origemCriacao
     *            (optional)
     * @return List<Ly_disciplina> lista disciplinas
     */
    List<Ly_disciplina> listarDisciplinas(String cCodigoCurso, String cCodigoTurma, String criterio, String atividadeId, String origemCriacao);

    /**
     * This takes four String keys plus QueryAttributes and returns entities.
     */
    List<Ly_disciplina> listarDisciplinasGrade(String disciplina, String curso, String turno, String curriculo, QueryAttributes queryAttributes);

    /**
     * This returns maps rather than Ly_disciplina entities, unlike the other listings in this DAO.
     */
    List<DataMap> listarDisciplinasEspecificas(String disciplina, String nome);
}
