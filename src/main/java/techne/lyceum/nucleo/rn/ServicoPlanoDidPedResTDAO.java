/*
 * Declares the data-access contract for Ly_plano_did_ped_res_t records. It extends IServicoDAO
 * with these operations: lookup by discipline, class, year and semester; update and removal that
 * also take a docent code and a course; replication for a discipline and class; copying between
 * classes; and a flag query about topics.
 */
package techne.lyceum.nucleo.rn;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_plano_did_ped_res_t;

public interface ServicoPlanoDidPedResTDAO extends IServicoDAO<Ly_plano_did_ped_res_t> {

    public DataMap buscarPlanoDidaticoTurmaDisciplina( String disciplina, String turma,
            Short ano, Byte semestre );

    public void alterarComDocente( Ly_plano_did_ped_res_t planoAntigo, Ly_plano_did_ped_res_t planoNovo,
            Long codDocente, String curso );

    public void removerComDocente( Ly_plano_did_ped_res_t plano, Long codDocente, String curso );

    public void replicaPlanoDisciplina( String disciplina, String turma, String anoString, String semestreString );

    public Boolean situacaoPlanoAfetaTopicos();

    public void copiaPlanoDidaticoPedagogicoResT( Short ano, Byte semestre, String disciplina,
            String turmaOrigem, String turmaDestino, Long codDocente, String curso );

}
