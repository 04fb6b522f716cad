/*
 * Lists qualification-committee members and teacher levels, and guards saves to
 * LY_BANCA_QUALIFICACAO. listar joins committee rows to LY_DOCENTE, and listarNivelDocente reads
 * the NivelDocente entries of ITEMTABELA. On insert and change, validarOperacao calls
 * validaNomeDocente to check that the given teacher name matches the teacher code. On change, it
 * first asks servicoPosGraduacao whether the student's program is finished and blocks the edit
 * unless modification is allowed.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.rn.dao.ServicoBancaQualificacaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_banca_qualificacao;

@Service("servicoBancaQualificacaoDAO")
public class ServicoBancaQualificacaoDAOImpl extends ServicoBancaQualificacaoDAOBase implements ServicoBancaQualificacaoDAO {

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
	
	private ServicoPosGraduacao servicoPosGraduacao;
	
	@Autowired
	public void setServicoPosGraduacao(ServicoPosGraduacao servicoPosGraduacao) {
		this.servicoPosGraduacao = servicoPosGraduacao;
	}
	
	/** {@inheritDoc} */
	@Override
	public List<DataMap> listarNivelDocente(String pValor)
	{
		String sSQL = null; 
		Map<String, Object> pars = new HashMap<String, Object>();
		
		// A null value returns every level; otherwise only the item equal to the value, and the
		// parameter map stays empty in the null case.
		if (pValor != null) {
			sSQL = " SELECT item valor, descr descricao  FROM ITEMTABELA  WHERE TAB='NivelDocente' " +
				   "  \t\tand ITEM = :pValor";
			pars.put("pValor", pValor);
		}
		else
			sSQL = " SELECT item valor, descr descricao FROM ITEMTABELA WHERE TAB='NivelDocente'  ";
		
		StringBuilder consultaSQL = new StringBuilder(sSQL);
		
		List<DataMap> Opcoes = new ArrayList<DataMap>();
		Opcoes = (List<DataMap>) getRepositorio().buscarSqlMap(consultaSQL.toString(), pars);
		return Opcoes;
	}
	
	/** {@inheritDoc} */
	@Transactional
	@Override
	public List<Ly_banca_qualificacao> listar(String codAluno, Short qualificacao) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(qualificacao, "Qualificação");
		// The INNER JOIN drops members whose NUM_FUNC has no teacher row, unlike the LEFT JOIN in
		// the defence list; nomeDocente uses the social name when present.
		StringBuilder consulta = new StringBuilder (
						" SELECT Q.*, ISNULL(D.NOME_SOCIAL, D.NOME_COMPL) AS nomeDocente \n" +
						" FROM LY_BANCA_QUALIFICACAO Q \n" +
						" INNER JOIN LY_DOCENTE D ON Q.NUM_FUNC = D.NUM_FUNC \n" +
						" WHERE Q.ALUNO = :codAluno AND Q.QUALIFICACAO = :qualificacao \n" +
						" ORDER BY BANCAQUALIF ");
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAluno", codAluno);
		pars.put("qualificacao", qualificacao);
		return (List<Ly_banca_qualificacao>) 
				getRepositorio().buscarSQLDTO(consulta.toString(), pars, Ly_banca_qualificacao.class);
	}

	@Override
	protected void validarOperacao(Ly_banca_qualificacao entidadeVelha, Ly_banca_qualificacao entidadeNova,
			OperacaoDAO operacao) {
  
		// Inserts only get the name check.
		if(operacao.equals(OperacaoDAO.INSERCAO))
		{
			validaNomeDocente(entidadeNova.getNum_func(),entidadeNova.getNome_docente());
		}
		
		if (operacao.equals(OperacaoDAO.ALTERACAO)){
			String situacaoAluno = servicoPosGraduacao.situacaoAluno(entidadeNova.getAluno());
			// An edit is blocked only when the situation is exactly "Concluido" and permiteModPos
			// is false; allowed edits then still get the name check.
			if(situacaoAluno != null && situacaoAluno.equals("Concluido"))
				if(!servicoPosGraduacao.permiteModPos(entidadeNova.getAluno()))
					throw new LyceumException(Mensagem.get("ServicoBancaQualificacaoDAO.alteracao.nao.permitido.curso.concluido"));
			validaNomeDocente(entidadeNova.getNum_func(),entidadeNova.getNome_docente());
		};
		
	}

	@Transactional
	private void validaNomeDocente(Long numFuncionario, String nomeFuncionario) {
		Map<String,Object> pars = new HashMap<String, Object>();
		pars.put("numFuncionario", numFuncionario);
		String consultaSQL = " SELECT NOME_COMPL FROM LY_DOCENTE WHERE NUM_FUNC = :numFuncionario";
		
		// A teacher code with no row gives null and passes; only a stored name that differs from
		// the given one, even by case, throws, since equals compares exactly.
		String result = (String)getRepositorio().buscaPrimeiroCampoSql(consultaSQL, pars);
		if (result != null && !result.equals(nomeFuncionario))
			throw new LyceumException(Mensagem.get("ServicoDadosQualificacaoDAO.nome.codigo.docente.nao.corresponde"));			
	}
		
}
