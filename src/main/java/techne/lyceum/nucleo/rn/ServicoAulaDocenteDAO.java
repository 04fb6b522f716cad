/*
 * Data-access contract for Ly_aula_docente that adds one lookup of rows by time slot, class group,
 * subject and term.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;

public interface ServicoAulaDocenteDAO extends IServicoDAO<Ly_aula_docente> {

	List<Ly_aula_docente> listarAulasDocentesPorHoraAula(String turno, String faculdade, Byte diaSemana, Short aula, String turma, String disciplina, Short ano, Byte periodo);
    

}
