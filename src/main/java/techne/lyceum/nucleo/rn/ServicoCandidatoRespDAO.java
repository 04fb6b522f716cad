package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_candidato_resp;

/**
 * DAO for the link between candidates and their responsible persons, stored in Ly_candidato_resp.
 */
public interface ServicoCandidatoRespDAO extends IServicoDAO<Ly_candidato_resp> {

	/* *************************************************************************************************
	 *
	 *  Métodos relacionados a CANDIDATO RESPONSAVEL	  	                                 *
	 *
	 **************************************************************************************************/

	/*
	 * Lista todos os candidatos associados a um determinado
	 * responsável pelo código dele em LY_PESSOA
	 * @param pessoa
	 * @param condicao
	 * @param descr_condicao
	 * @return
	 */
	List<Ly_candidato_resp> listar(String pessoa, String condicao, String descr_condicao);

}
