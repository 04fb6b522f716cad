/*
 * DAO contract for Ly_emails_batch that adds a multi-filter listing over person origin, person,
 * addresses, subject, name and two date ranges.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_emails_batch;

public interface ServicoEmailsBatchDAO extends IServicoDAO<Ly_emails_batch> {

    List<Ly_emails_batch> listar( String origemPessoa, String pessoa, String destinatario, String remetente, String titulo, Date dataInicio, Date dataFim, String nome, Date dataInicioEnvio, Date dataFimEnvio );

}
