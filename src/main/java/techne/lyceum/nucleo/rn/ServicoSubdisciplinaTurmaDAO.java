/*
 * Contract for subdiscipline rows of a class: IServicoDAO operations plus a listing and an
 * existence check, both keyed by year, period, discipline and class.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_subdisciplina_turma;

public interface ServicoSubdisciplinaTurmaDAO extends IServicoDAO<Ly_subdisciplina_turma> {

    List<Ly_subdisciplina_turma> listarSubdisciplinasDaTurma(Short ano, Byte periodo, String codDisciplina,
            String codTurma);

    boolean existeSubdisciplinaNaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma);

}
