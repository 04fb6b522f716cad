/*
 * Contract for Ly_codcomposicao_turma_aux persistence. It adds listing by an id list, lookups of
 * types and of the fields for each type, a removal that takes no arguments, and a string derived
 * from composition ids, a class code and a unit code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_codcomposicao_turma_aux;

public interface ServicoCodcomposicaoTurmaAuxDAO extends IServicoDAO<Ly_codcomposicao_turma_aux> {
    List<Ly_codcomposicao_turma_aux> listar(List<Long> listaId);
    List<DataMap> listarTiposCodComposicaoTurmaAux();
    List<DataMap> listarCamposCodComposicaoTurmaAux(String tipoCodComposicaoTurma);
    void removerCodComposicaoTurmaAuxAntigos();
    String obterCodigoTurmaDaComposicaoCodTurmaAux(List<Long> listaIDsCodComposicaoTurmaAux, String codTurma, String codUnidadeFisica);
}
