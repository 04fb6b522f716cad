/*
 * Persists relationships between a principal person and a person holding a papel, and keeps the
 * related person's record in step. manterRelacionamento first reads the current relationship for
 * the principal and papel. It then finds the related person by CPF through ServicoPessoaDAO,
 * inserting or altering that person. Finally it inserts, keeps or replaces the relationship so
 * that it points at that person. validarOperacao rejects self-relationships and passes each filled
 * flex field through ServicoFlexFields.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoRelacionamentoPessoaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_relacionamento_pessoa;
import techne.lyceum.util.Validacoes;

@Service("servicoRelacionamentoDAO")
public class ServicoRelacionamentoDAOImpl extends ServicoRelacionamentoPessoaDAOBase implements ServicoRelacionamentoDAO {

	@Autowired
	private ServicoFlexFields servicoFlexFields;

	@Autowired
	private ServicoPessoaDAO servicoPessoaDAO; 

	@Override
	protected void validarOperacao(Ly_relacionamento_pessoa entidadeVelha, Ly_relacionamento_pessoa entidadeNova, OperacaoDAO operacao) {
		// Only inserts and alterations are checked; other operations pass through.
		if(operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)){
			// A person cannot hold a papel toward themself; for example, pessoa 10 with
			// pessoa_papel 10 is rejected.
			if(entidadeNova.getPessoa().equals(entidadeNova.getPessoa_papel()))
				throw new LyceumException(MensagemLyceum.get("secretaria.relacionamento.pessoa.cadastro.pessoaOrigem.igual.pessoaExercePapel"));
			
			validarFlexFields(entidadeNova);

		}
	}
	/**
	 * Each of the ten FL_FIELD columns is validated only when filled. Its value is replaced by
	 * what validarFlexField returns for that table and column, so the entity is changed in place;
	 * empty fields stay as they are.
	 */
	private void validarFlexFields(Ly_relacionamento_pessoa pessoaRelacionamento) {
		if ( pessoaRelacionamento == null)
			return;
		if (! Validacoes.ehNullOuVazio(pessoaRelacionamento.getFl_field_01()))
			pessoaRelacionamento.setFl_field_01(servicoFlexFields.validarFlexField("Ly_relacionamento_pessoa", "FL_FIELD_01", pessoaRelacionamento.getFl_field_01()));
		if (! Validacoes.ehNullOuVazio(pessoaRelacionamento.getFl_field_02()))
			pessoaRelacionamento.setFl_field_02(servicoFlexFields.validarFlexField("Ly_relacionamento_pessoa", "FL_FIELD_02", pessoaRelacionamento.getFl_field_02()));
		if (! Validacoes.ehNullOuVazio(pessoaRelacionamento.getFl_field_03()))
			pessoaRelacionamento.setFl_field_03(servicoFlexFields.validarFlexField("Ly_relacionamento_pessoa", "FL_FIELD_03", pessoaRelacionamento.getFl_field_03()));
		if (! Validacoes.ehNullOuVazio(pessoaRelacionamento.getFl_field_04()))
			pessoaRelacionamento.setFl_field_04(servicoFlexFields.validarFlexField("Ly_relacionamento_pessoa", "FL_FIELD_04", pessoaRelacionamento.getFl_field_04()));
		if (! Validacoes.ehNullOuVazio(pessoaRelacionamento.getFl_field_05()))
			pessoaRelacionamento.setFl_field_05(servicoFlexFields.validarFlexField("Ly_relacionamento_pessoa", "FL_FIELD_05", pessoaRelacionamento.getFl_field_05()));
		if (! Validacoes.ehNullOuVazio(pessoaRelacionamento.getFl_field_06()))
			pessoaRelacionamento.setFl_field_06(servicoFlexFields.validarFlexField("Ly_relacionamento_pessoa", "FL_FIELD_06", pessoaRelacionamento.getFl_field_06()));
		if (! Validacoes.ehNullOuVazio(pessoaRelacionamento.getFl_field_07()))
			pessoaRelacionamento.setFl_field_07(servicoFlexFields.validarFlexField("Ly_relacionamento_pessoa", "FL_FIELD_07", pessoaRelacionamento.getFl_field_07()));
		if (! Validacoes.ehNullOuVazio(pessoaRelacionamento.getFl_field_08()))
			pessoaRelacionamento.setFl_field_08(servicoFlexFields.validarFlexField("Ly_relacionamento_pessoa", "FL_FIELD_08", pessoaRelacionamento.getFl_field_08()));
		if (! Validacoes.ehNullOuVazio(pessoaRelacionamento.getFl_field_09()))
			pessoaRelacionamento.setFl_field_09(servicoFlexFields.validarFlexField("Ly_relacionamento_pessoa", "FL_FIELD_09", pessoaRelacionamento.getFl_field_09()));
		if (! Validacoes.ehNullOuVazio(pessoaRelacionamento.getFl_field_10()))
			pessoaRelacionamento.setFl_field_10(servicoFlexFields.validarFlexField("Ly_relacionamento_pessoa", "FL_FIELD_10", pessoaRelacionamento.getFl_field_10()));
	}

	@Override
	public void manterRelacionamento(Ly_relacionamento_pessoa pessoaRelacionamento, Ly_pessoa pessoa) {

		Long idPessoa = null;
		Ly_pessoa ly_pessoa = null;
		
		Validacoes.validarCampoObrigatorio(pessoaRelacionamento,"Dados passos do relacionamento");
		Validacoes.validarCampoObrigatorio(pessoaRelacionamento.getPapel(),"Papel da pessoa");
		Validacoes.validarCampoObrigatorio(pessoaRelacionamento.getPessoa(),"Pessoa Principal");
		Validacoes.validarCampoObrigatorio(pessoa,"Pessoa relacionada");
		// Read before any person is inserted or altered, so it reflects the relationship as stored
		// when the call began.
		Ly_relacionamento_pessoa relacionamentoPessoa = obterRelacionamento(pessoaRelacionamento.getPessoa(), pessoaRelacionamento.getPapel());		
		
		String cpf = pessoa.getCpf();
		
		// The related person is matched by CPF alone.
		ly_pessoa = servicoPessoaDAO.obterLyPessoaComCPF(cpf);
		if(Validacoes.ehNullOuVazio(ly_pessoa)){
			// The entity returned by incluir replaces the argument, and its getPessoa code is what
			// the relationship will point at.
			pessoa = (Ly_pessoa) servicoPessoaDAO.incluir(pessoa);
		
		} else {
			// An existing person keeps its code. The code is copied onto the incoming data, which
			// then overwrites the stored record through alterar.
			Ly_pessoa _pessoa = ly_pessoa;
			if(Validacoes.ehNullOuVazio(_pessoa.getPessoa()))
				throw new LyceumException("Não foi possivel obter o código da pessoa existente.");
			pessoa.setPessoa(_pessoa.getPessoa());
			Ly_pessoa ly_pessoaAtual = servicoPessoaDAO.obterLyPessoa(pessoa.getPessoa());
			servicoPessoaDAO.alterar(ly_pessoaAtual, pessoa);
		} 
			
		// With no relationship for this principal and papel, a new one is inserted pointing at the
		// related person's code.
		if(Validacoes.ehNullOuVazio(relacionamentoPessoa)){
			if(Validacoes.ehNullOuVazio(pessoa.getPessoa()))
				throw new LyceumException("Não foi possivel obter pessoa do relacionamento.");
			idPessoa = pessoa.getPessoa();
			pessoaRelacionamento.setPessoa_papel(idPessoa);
			this.incluir(pessoaRelacionamento);
			
		} 
		else {
			// compareTo compares the codes by value. If the relationship already points at this
			// person, the person record is altered again and the relationship is left as it is.
			if(!Validacoes.ehNullOuVazio(pessoa.getPessoa()) && pessoa.getPessoa().compareTo(relacionamentoPessoa.getPessoa_papel()) == 0){
				Ly_pessoa ly_pessoaAtual = servicoPessoaDAO.obterLyPessoa(pessoa.getPessoa());
				servicoPessoaDAO.alterar(ly_pessoaAtual, pessoa);
				
			} else {
				// Otherwise the old relationship is removed and a new one is inserted. Example:
				// principal 10, papel "X", stored pessoa_papel 20, and a CPF that resolves to
				// person 30. The result is row (10, "X", 30) in place of (10, "X", 20).
				this.remover(relacionamentoPessoa);
				pessoaRelacionamento.setPessoa_papel(pessoa.getPessoa());
				this.incluir(pessoaRelacionamento);
			}
		}	
	}

	@Override
	public List<Ly_relacionamento_pessoa> listarRelacionamentos(Long pessoaPrincipal) {
		
		Validacoes.validarCampoObrigatorio(pessoaPrincipal, "Pessoa principal");
		
		DataMap param = new DataMap();
		
		param.put("pessoaPrincipal", pessoaPrincipal);
		
		// Returns every relationship where the given code is the principal, whatever the papel.
		String sql = " select * from Ly_relacionamento_pessoa where pessoa = :pessoaPrincipal ";
		
		return this.getRepositorio().buscarSQLDTO(sql, param, Ly_relacionamento_pessoa.class);
		
	}
	
	/**
	 * Returns the one relationship stored for a principal and papel; manterRelacionamento treats a
	 * null or empty result as no relationship yet.
	 */
	public Ly_relacionamento_pessoa obterRelacionamento(Long pessoaPrincipal, String papel){
		
		Validacoes.validarCampoObrigatorio(pessoaPrincipal, "Pessoa principal");
		Validacoes.validarCampoObrigatorio(papel, "Papel da pessoa");
		
		DataMap param = new DataMap();
		
		param.put("pessoaPrincipal", pessoaPrincipal);
		param.put("papel", papel);
		
		String sql = " select * from Ly_relacionamento_pessoa where pessoa = :pessoaPrincipal and papel = :papel ";
		
		return (Ly_relacionamento_pessoa) this.getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_relacionamento_pessoa.class);
		
	}
	
}
