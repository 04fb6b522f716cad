/*
 * Contract for the Ly_bolsa_promocao service: a listing filtered by student, year, period, type,
 * description and situation, with an active-only switch, plus lookup by numeric id.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_bolsa_promocao;

public interface ServicoBolsaPromocaoDAO extends IServicoDAO<Ly_bolsa_promocao> {
	
	public List<Ly_bolsa_promocao> listarBolsaPromocao( String codAluno, boolean somenteAtivas, String ano, String periodo, String tipoBolsa, String descricao, String situacao );
	
	public Ly_bolsa_promocao obterBolsaPromocao( Long idBolsaPromocao );
	
}
