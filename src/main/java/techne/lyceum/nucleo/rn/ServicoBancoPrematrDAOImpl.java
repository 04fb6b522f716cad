/*
 * Lists Ly_banco_prematr rows for one required key, joined to LY_CURSO for a course label, and
 * accepts every write unchanged.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoBancoPrematrDAOBase;
import techne.lyceum.nucleo.tabela.Ly_banco_prematr;

@Service("servicoBancoPrematrDAO")
public class ServicoBancoPrematrDAOImpl extends ServicoBancoPrematrDAOBase implements ServicoBancoPrematrDAO {

	@Override
	protected void validarOperacao(Ly_banco_prematr entidadeVelha, Ly_banco_prematr entidadeNova,
			OperacaoDAO operacao) {
		// Both branches are empty, so no operation is ever rejected.
		if(operacao.equals(OperacaoDAO.INSERCAO))
		{
		}
		if(operacao.equals(OperacaoDAO.ALTERACAO))
		{
		}
	}

	@Override
	public List<Ly_banco_prematr> listar(Long chave) {
		Validacoes.validarCampoObrigatorio(chave, "Opção de Boleto");
		// The INNER JOIN drops entries whose course is missing from LY_CURSO; nomeCurso joins the
		// course code and name with " - ", and rows are ordered by course, then CONVENIO.
		String sql = " SELECT B.*, C.NOME, B.CURSO+' - '+C.NOME as nomeCurso \n" +
					 "FROM Ly_banco_prematr b \n" +
					 "INNER JOIN LY_CURSO C ON B.CURSO = C.CURSO \n" +
					 "WHERE chave = :chave ORDER BY B.CURSO, B.CONVENIO ";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("chave", chave);
		return (List<Ly_banco_prematr>) getRepositorio().buscarSQLDTO(sql, param, Ly_banco_prematr.class);
	}

}
