/*
 * Declares data access for auxiliary destination class-discipline records, built on the generic
 * DAO for that table. Records are generated from auxiliary origin ids for a year and period, which
 * returns a list of ids; those ids can then be listed, edited and removed.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_disciplina_turma_dest_aux;

public interface ServicoDisciplinaTurmaDestAuxDAO extends IServicoDAO<Ly_disciplina_turma_dest_aux> {

    Ly_disciplina_turma_dest_aux obter(Long codigo);
    List<Ly_disciplina_turma_dest_aux> listarDisciplinasTurmaDestAux(List<Long> listaId, QueryAttributes queryAttributes);
    /**
     * The copy and create options are passed as Strings, not booleans.
     */
    List<Long> gerarDisciplinasTurmaDestAux(Short ano, Byte periodo, List<Long> listaIdsDisciplinasOrigAux, String turmaEmElaboracao, String copiarParaProximaSerie, 
             String copiarDocente, String copiarDependencia, String copiarHorarios, String criarTurmaSerie, List<Long> listaIdsCodComposicaoTurmaAux);
    void alterarDisciplinaDestAux(Long codigo, String codFaculdade, String codDependencia, Long codDocente, Long numAlunos, Date dataInicio, Date dataFim, String nivel, String codTurma);
    /**
     * Same fields as the method above, minus student count and level.
     */
    void alterarDisciplinaHorariosDestAux(Long codigo, String codFaculdade, String codDependencia, Long codDocente, Date dataInicio, Date dataFim, String codTurma);
    void removerDisciplinasTurmaDestAux(List<Long> listaIds);
}
