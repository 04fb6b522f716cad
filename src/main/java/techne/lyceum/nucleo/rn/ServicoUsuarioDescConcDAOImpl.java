/*
 * Lists each user's discount ceiling together with the user's name, and checks ceiling values
 * before they are inserted or updated.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoUsuarioDescConcDAOBase;
import techne.lyceum.nucleo.tabela.Ly_usuario_desc_conc;

@Service("ServicoUsuarioDescConcDAO")
public class ServicoUsuarioDescConcDAOImpl extends ServicoUsuarioDescConcDAOBase implements ServicoUsuarioDescConcDAO {

	@Override
	public List<Ly_usuario_desc_conc> listar() {
		String sql = new String("SELECT UDC.USUARIO, U.NOMEUSUARIO,UDC.TIPO_TETO,UDC.TETO_DESCONTO " +
									"FROM LY_USUARIO_DESC_CONC UDC " +
								  "INNER JOIN USUARIO U ON UDC.USUARIO = U.USUARIO");
		
		// Every row of the join is returned as a Ly_usuario_desc_conc, with no filter and no
		// ordering.
		return getRepositorio().buscarSQLDTO(sql, Ly_usuario_desc_conc.class);
	}
	
	@Override
	protected void validarOperacao(Ly_usuario_desc_conc entidadeVelha, Ly_usuario_desc_conc entidadeNova, OperacaoDAO operacao) {
		// Only inserts and updates are checked; any other operation passes with no validation.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			// A ceiling value needs its ceiling type.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getTeto_desconto())) {
				Validacoes.validarCampoObrigatorio(entidadeNova.getTipo_teto(), "Tipo Teto");
			}
			// A Percentual ceiling may not exceed 100. compareTo is strict, so 100 passes and
			// 100.5 throws, and because compareTo ignores scale, 100.00 also passes. The type
			// comparison is case-sensitive.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getTeto_desconto()) && !Validacoes.ehNullOuVazio(entidadeNova.getTipo_teto()) 
					&& entidadeNova.getTeto_desconto().compareTo(new BigDecimal(100)) > 0 && entidadeNova.getTipo_teto().equals("Percentual")) {
				throw new LyceumException(MensagemLyceum.get("ServicoUsuarioDescConcDAO.validarOperacao.tipo.percentual.maior.que.cem"));
			} else if (!Validacoes.ehNullOuVazio(entidadeNova.getTeto_desconto()) && "Encargos".equals(entidadeNova.getTipo_teto())) {
				throw new LyceumException(MensagemLyceum.get("ServicoUsuarioDescConcDAO.validarOperacao.tipo.encargo"));
			}
		}
	}
}
