/*
 * Declares data access for Ly_assoc_grupo_cobranca: typed association lookups by codLanc and
 * itemCobranca, plus untyped DataMap lists for billing items, lookup-code searches by name or
 * code, and student groups.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_assoc_grupo_cobranca;

/**
 * Serviço de acesso a dados na entidade Ly_assoc_grupo_cobranca.
 *
 */
public interface ServicoAssocGrupoCobrancaDAO extends IServicoDAO<Ly_assoc_grupo_cobranca> {
    List<Ly_assoc_grupo_cobranca> listarAssocGrupoCobranca(String codLanc, String itemCobranca);
    List<DataMap> listarItensCobranca();
    List<DataMap> buscaCodigoLanc(String nomeCodigoLanc, String codCodigoLanc);
    List<DataMap> listarGrupoAlunos();
}
