/*
 * Declares the service contract for Ly_grupo_turma_dest_aux records. It covers lookup by id or of
 * the first record of a group, a class count over a list of group codes, and two listings: by
 * groups, or by discipline entries within one group. It also covers generation for a year and
 * period from origin ids under string options, which returns a list of Long ids, and removal of
 * groups for a destination id. Four update methods are split by scope, either a whole group code
 * or one class-group id, and by whether the schedule variant is used.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grupo_turma_dest_aux;

public interface ServicoGrupoTurmaDestAuxDAO extends IServicoDAO<Ly_grupo_turma_dest_aux> {

    public Ly_grupo_turma_dest_aux obter(Long idGrupoTurmaDestAux);

    public Ly_grupo_turma_dest_aux obterPrimeiroGrupoTurmaDestAuxDoGrupo(Long codGrupo);

    public Long obterQtdeTurmas(List<Long> listaCodGrupos);

    public List<Ly_grupo_turma_dest_aux> listarGruposTurmaDestAuxApenasGrupos(List<Long> listaCodGrupos, QueryAttributes queryAttributes);

    public List<Ly_grupo_turma_dest_aux> listarGruposTurmaDestAuxApenasDisciplinas(Long codGrupo, List<Long> listaId, QueryAttributes queryAttributes);

    /**
     * The copy and creation options are passed as Strings, not booleans; the source ids come in
     * two lists, groups and class compositions.
     */
    public List<Long> gerarGruposTurmaDestAux(
            Short ano,
            Byte periodo,
            List<Long> listaIdsGruposOrigAux,
            String turmaEmElaboracao,
            String copiarParaProximaSerie,
            String copiarDocente,
            String copiarDependencia,
            String copiarHorarios,
            String criarTurmaSerie,
            List<Long> listaIdsCodComposicaoTurmaAux);

    public void removerGruposTurmaDestAux(List<Long> listaCodGrupos, Long idDestinacaoAux);

    public void alterarGruposOfertasDisciplinasDestAuxDoGrupo(Long codGrupo, String codFaculdade, String codDependencia, Long codDocente, Long numAlunos,
            Date dataInicio, Date dataFim, String codTurma);

    public void alterarGruposOfertasDisciplinasDestAuxDaDisciplina(Long idGrupoTurma, String servico, String grupo, Long idDestinacaoAux, Long idDestinacaoOferta,
            Date dataGeracao, Date dataVenc, String servicoAlt, String codigoDisciplina);

    /**
     * Unlike alterarGruposOfertasDisciplinasDestAuxDoGrupo, this variant takes no student count.
     */
    public void alterarGruposOfertasDisciplinasHorariosDestAuxDoGrupo(Long codGrupo, String codFaculdade, String codDependencia, Long codDocente, Date dataInicio, Date dataFim,
            String codTurma);

    public void alterarGruposOfertasDisciplinasHorariosDestAuxDaDisciplina(Long idGrupoTurma, String codFaculdade, String codDependencia, Long codDocente, Date dataInicio, Date dataFim,
            String codTurma);

}
