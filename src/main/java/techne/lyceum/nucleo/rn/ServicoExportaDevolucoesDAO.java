/*
 * Service contract for Ay_exporta_devolucoes records: a plain listing, and a filtered listing that
 * takes start and end date pairs for vencimento, exportação, devolução, registro and atualização,
 * plus nomeExportacao and the excluidos flag.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.argyros.nucleo.tabela.Ay_exporta_devolucoes;

public interface ServicoExportaDevolucoesDAO extends IServicoDAO<Ay_exporta_devolucoes> {

	List<Ay_exporta_devolucoes> listar();
	
	List<Ay_exporta_devolucoes> listarComFiltros(Date dataInicioVencimento, Date dataFimVencimento,
												 Date dataInicioExportacao, Date dataFimExportacao,
												 String nomeExportacao,
												 Date dataInicioDevolucao, Date dataFimDevolucao,
												 Date dataInicioRegistro, Date dataFimRegistro,
												 Date dataInicioAtualizacao, Date dataFimAtualizacao,
												 Boolean excluidos);
}
