/*
 * Declares the graduation class-coordinator service: a filtered lookup of coordinator assignments
 * returned as entities, and a list of open classes returned as DataMap rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_coord_turma_graduacao;

/**
 * Interface de Serviços para a entidade {@link Ly_coord_turma_graduacao}.
 */
public interface ServicoCoordTurmaGraduacaoDAO
    extends IServicoDAO<Ly_coord_turma_graduacao>
{
	List<Ly_coord_turma_graduacao> listarTurmasCoordenador(String curso, String faculdade, String numfunc);
	
	List<DataMap> listarTurmas();
}
