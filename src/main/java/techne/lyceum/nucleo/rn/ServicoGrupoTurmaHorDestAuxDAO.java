/*
 * Declares the service contract for Ly_grupo_turma_hor_dest_aux schedule rows of one auxiliary
 * class group. It covers lookup by id, a listing and an existence check for a class group, and
 * dropdown data for its weekdays and its lessons. It also covers generation from a
 * Ly_grupo_turma_dest_aux with year, period, service and group, which returns Long ids.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grupo_turma_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_grupo_turma_hor_dest_aux;

public interface ServicoGrupoTurmaHorDestAuxDAO extends IServicoDAO<Ly_grupo_turma_hor_dest_aux> {

    public Ly_grupo_turma_hor_dest_aux obter(Long idGrupoTurmaHorDestAux);

    public List<Ly_grupo_turma_hor_dest_aux> listarGruposTurmaHorDestAuxDaTurma(Long idGrupoTurmaDestAux);

    public boolean existeGrupoTurmaHorDestAuxDaTurma(Long idGrupoTurmaDestAux);

    public List<DataMap> listarDiasSemanaDoGrupoTurmaDestAuxParaDropDown(Long idGrupoTurmaDestAux);

    /**
     * Takes a weekday alongside the class group, so lessons are listed one day at a time.
     */
    public List<DataMap> listarAulasDoGrupoTurmaDestAuxParaDropDown(Long idGrupoTurmaDestAux, Byte diaSemana);

    public List<Long> gerarGruposTurmaHorDestAux(
            Ly_grupo_turma_dest_aux grupoDestAux,
            Short ano,
            Byte periodo,
            String servico,
            String grupo);
}
