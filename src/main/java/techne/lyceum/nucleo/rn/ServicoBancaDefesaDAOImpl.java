/*
 * Lists the committee members of a student's defence from LY_BANCA_DEFESA, joined to the teacher
 * table for display names. Both key arguments are required. Rows come back as Ly_banca_defesa
 * objects ordered by BANCADEFESA, and writes pass without checks.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoBancaDefesaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_banca_defesa;

@SuppressWarnings("all")
@Service("servicoBancaDefesaDAO")
public class ServicoBancaDefesaDAOImpl extends ServicoBancaDefesaDAOBase implements ServicoBancaDefesaDAO {

	private ServicoOpcoes servicoOpcoes;
	
	@Autowired
	public void setServicoOpcoes(ServicoOpcoes servicoOpcoes) {
		this.servicoOpcoes = servicoOpcoes;
	}
	
	private ServicoAluno servicoAluno;
	
	@Autowired
	public void setServicoAluno(ServicoAluno servicoAluno) {
		this.servicoAluno = servicoAluno;
	}
	
	/** {@inheritDoc} */
	@Transactional
	@Override
	public List<Ly_banca_defesa> listar(String aluno, String defesa) {
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(defesa, "Código da Defesa");
		// The LEFT JOIN keeps members whose NUM_FUNC has no teacher row, with null names;
		// nomeIntegrante prefers the social name and falls back to the full name through ISNULL.
		StringBuilder consulta = new StringBuilder (
						" SELECT BD.*, D.nome_compl docenteDescricao, ISNULL(D.NOME_SOCIAL, D.NOME_COMPL) AS nomeIntegrante \n" +
						" FROM LY_BANCA_DEFESA BD left join ly_docente D ON BD.num_func = D.num_func \n" +
						" WHERE BD.ALUNO = :aluno AND BD.DEFESA = :defesa \n" +
						" ORDER BY BD.BANCADEFESA \n");
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("aluno", aluno);
		pars.put("defesa", defesa);
		return (List<Ly_banca_defesa>) 
				getRepositorio().buscarSQLDTO(consulta.toString(), pars, Ly_banca_defesa.class);
	}

	/**
	 * The body is empty, so every insert, change or other operation is accepted.
	 */
	@Override
	protected void validarOperacao(Ly_banca_defesa entidadeVelha, Ly_banca_defesa entidadeNova,
			OperacaoDAO operacao) {
		
	}

}
