/*
 * Declares the data service for LY_IMAGEM_TRAB_CONCL: listing a student's rows and returning one
 * as file data for download.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_imagem_trab_concl;

public interface ServicoImagemTrabConclDAO 
extends IServicoDAO<Ly_imagem_trab_concl> 
{

	public List<Ly_imagem_trab_concl> 
	listar(String aluno);
	
	public DataMap 
	baixarTrabalho(String aluno);

}
