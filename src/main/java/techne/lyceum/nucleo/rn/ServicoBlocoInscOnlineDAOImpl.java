/*
 * Reads and creates rows of LY_BLOCO_INSC_ONLINE. obter builds a single-row query from whichever
 * of its three filters are filled in. inserirBlocoSeNaoExistir checks for the block name and
 * inserts it when absent, using the name as its description too.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoBlocoInscOnlineDAOBase;
import techne.lyceum.nucleo.tabela.Ly_bloco_insc_online;

@Service("servicoBlocoInscOnlineDAO")
public class ServicoBlocoInscOnlineDAOImpl extends ServicoBlocoInscOnlineDAOBase implements ServicoBlocoInscOnlineDAO {

	@Override
	protected void validarOperacao( Ly_bloco_insc_online entidadeVelha,
			Ly_bloco_insc_online entidadeNova,
			OperacaoDAO operacao ) {
	}

	@Override
	public List<Ly_bloco_insc_online> listar() {
		StringBuilder sql = new StringBuilder(
		        "SELECT * FROM LY_BLOCO_INSC_ONLINE"
		    );
		return getRepositorio().buscarSQLDTO(
			sql.toString(), 
			Ly_bloco_insc_online.class);
	}
	

	@Override
	public Ly_bloco_insc_online obter(Long id_bloco_insc_online,String bloco,String blocoDescri) {
		StringBuilder sql = new StringBuilder(	
		      " SELECT *                                                                                             \n" +
	    	  "    FROM LY_BLOCO_INSC_ONLINE                                                                                                        \n" +
		      "    WHERE 1=1                                                                                                                     \n");

		DataMap pars = new DataMap();
		List<String> ids = new ArrayList<>();
		if (!Validacoes.ehNullOuVazio(id_bloco_insc_online)) {
			sql.append(" AND ID_BLOCO_INSC_ONLINE = :idBlocoInscOnline ");
			pars.put("idBlocoInscOnline", id_bloco_insc_online);
		}
		if (!Validacoes.ehNullOuVazio(bloco)) {
			// The parameter is cast to VARCHAR(100) before it is compared with BLOCO.
			sql.append(" AND BLOCO = CAST(:bloco AS VARCHAR(100)) ");
			pars.put("bloco", bloco);
		}
		if (!Validacoes.ehNullOuVazio(blocoDescri)) {
			sql.append(" AND BLOCO_DESCRI = CAST(:blocoDescri AS VARCHAR(100)) ");
			pars.put("blocoDescri", blocoDescri);
		}

		return getRepositorio().buscarResultadoUnicoSQLDTO(sql.toString(), pars, Ly_bloco_insc_online.class);
	}

	
	@Override
	public void inserirBlocoSeNaoExistir(String nomeBloco) {
		
		String sql = "SELECT 1 FROM LY_BLOCO_INSC_ONLINE WHERE BLOCO = :nomeBloco";
		DataMap param = new DataMap();
		param.put("nomeBloco", nomeBloco);
		
		Boolean existe = getRepositorio().existeRegistroSql(sql, param);
		
		if( ! existe ) {
			Ly_bloco_insc_online ly_bloco_insc_online = new Ly_bloco_insc_online();
			ly_bloco_insc_online.setBloco(nomeBloco);
			ly_bloco_insc_online.setBloco_descri(nomeBloco);
			incluir(ly_bloco_insc_online);
		}
		
	}

}
