/*
 * Declares the read operations for AY_EXPORTA_MOV_CONTAB on top of the generic IServicoDAO
 * operations for that table.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.argyros.nucleo.tabela.Ay_exporta_mov_contab;

/**
 * 
 * Interface que prove os servicos de DAO da tabela Ay_exporta_mov_contab
 *
 */
public interface ServicoExportaMovContabDAO extends IServicoDAO<Ay_exporta_mov_contab>
{
	 public List<Ay_exporta_mov_contab> listar();
	 /**
	  * Every argument is an optional filter. The Date pairs bound a column from both ends.
	  */
	 public List<Ay_exporta_mov_contab> listarComFiltros(Date dtContabIni, Date dtContabFim, 
	    		String unidadeEnsino,  String centroDeCusto, Integer eventoNum, Long cobranca,  Long lote, Long numAcordo, Date dtInclusaoIni, 
	    		Date dtInclusaoFim, Date dtIntegracaoIni, Date dtIntegracaoFim, Date dtUltimoErroIni, Date dtUltimoErroFim, Boolean erroIntegracao);
	 /**
	  * Returns untyped DataMap rows rather than entities.
	  */
	 public List<DataMap> listarEventosArgyros();
}
