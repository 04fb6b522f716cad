/*
 * Lists the promotional bolsas linked to one promotion group, together with their descriptive
 * names. It also requires the link's fields on insert and update. Both methods work through the
 * repository and validation helpers inherited or imported here, and they share no state.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoGrupoBolsaPromocaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_grupo_bolsa_promocao;
import techne.lyceum.util.Validacoes;

@Service("servicoGrupoBolsaPromocaoDAO")
public class ServicoGrupoBolsaPromocaoDAOImpl extends ServicoGrupoBolsaPromocaoDAOBase implements ServicoGrupoBolsaPromocaoDAO {

	@Override
	public List<Ly_grupo_bolsa_promocao> listarBolsasDoGrupo(String grupo) {
		
		// The inner joins drop any bolsa without a matching bolsa type or group row. The left
		// joins keep bolsas that have no shift, teaching unit, course or physical unit, with those
		// descriptions left null. VALORCEM multiplies VALOR by 100 when PERC_VALOR is
		// 'Percentual', so 0.15 becomes 15; otherwise it is VALOR unchanged. The G.* columns of
		// the group are appended at the end of each row.
		String sql = "SELECT B.*, T.DESCRICAO AS DESCR_TIPOBOLSA, UE.NOME_COMP AS DESCR_UE, TUR.DESCRICAO as DESCR_TURNO, C.NOME AS DESCR_CURSO, UF.NOME_COMP AS DESCR_UF, \n" +
						" CASE B.PERC_VALOR \n" +
						" WHEN 'Percentual' THEN B.VALOR*100 \n" +
						" ELSE VALOR END AS VALORCEM, G.* \n" +
						" FROM LY_BOLSA_PROMOCAO B \n" +
						" INNER JOIN LY_TIPO_BOLSA T ON B.TIPO_BOLSA = T.TIPO_BOLSA \n" +
						" INNER JOIN LY_GRUPO_BOLSA_PROMOCAO GP ON B.ID_BOLSA_PROMOCAO = GP.ID_BOLSA_PROMOCAO \n" +
						" INNER JOIN LY_GRUPO_PROMOCAO G ON G.ID_GRUPO_PROMOCAO = GP.ID_GRUPO_PROMOCAO \n" +
						" LEFT JOIN LY_TURNO TUR ON B.TURNO = TUR.TURNO \n" +
						" LEFT JOIN VW_UNIDADE_ENSINO UE ON B.UNIDADE_ENS = UE.FACULDADE \n" +
						" LEFT JOIN VW_CURSO C ON B.CURSO = C.CURSO \n" +
						" LEFT JOIN VW_UNIDADE_FISICA UF ON B.UNIDADE_FIS = UF.FACULDADE \n" +
						" WHERE GP.ID_GRUPO_PROMOCAO = :grupo";
		
		Map<String, Object> params = new HashMap<>();
		// The argument is bound to ID_GRUPO_PROMOCAO and is always put in the map, so a null grupo
		// is passed to the query as-is.
		params.put("grupo", grupo);
		
		return getRepositorio().buscarSQLDTO(sql, params, Ly_grupo_bolsa_promocao.class);
	}

	@Override
	protected void validarOperacao(Ly_grupo_bolsa_promocao entidadeVelha, Ly_grupo_bolsa_promocao entidadeNova, OperacaoDAO operacao) {
		
		// Removal is not validated; only insert and update check the required fields.
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			LyceumException lyceumException = new LyceumException();
			// Only this call receives lyceumException to collect its message. The two calls that
			// follow do not, and the collector is then handed to lancarLyceumException at the end.
			Validacoes.validarCampoObrigatorio(entidadeNova, "Dados da Associação do Grupo à Promoção", lyceumException);
			Validacoes.validarCampoObrigatorio(entidadeNova.getId_bolsa_promocao(), "Bolsa Promocional");
			Validacoes.validarCampoObrigatorio(entidadeNova.getId_grupo_promocao(), "Grupo");
			
			Validacoes.lancarLyceumException(lyceumException);
		}
		
	}

}
