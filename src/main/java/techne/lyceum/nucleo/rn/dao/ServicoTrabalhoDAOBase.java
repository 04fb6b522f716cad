/*
 * Supplies the table-specific rules that the generic ServicoDAO machinery applies to LY_TRABALHO
 * rows held as Ly_trabalho entities. Validation runs in three overridden stages. validarCampos
 * checks required and over-long fields, validarPrimaryKey checks the key against the repository
 * for the operation, and validarForeignKey checks four referenced tables with SELECT DISTINCT 1
 * queries. Every failure throws LyceumException with text from getErrorMessage, which prefers the
 * MensagemLyceum catalogue and falls back to built-in Portuguese messages. The six execute hooks
 * call optional database procedures whose parameter order mirrors getDefinicaoColunas, and some of
 * them write the procedure's outputs back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_trabalho;

/**
 * Classe dao com servicos base da tabela LY_TRABALHO
 */
public abstract class ServicoTrabalhoDAOBase extends ServicoDAO<Ly_trabalho> {

	/**
	 * Returns a fixed table name; the procedure names in the execute hooks embed the same name as
	 * a suffix, so renaming the table means changing both places.
	 */
	public String getTabela() {
		return "LY_TRABALHO";
	}

	/**
	 * Builds a fresh list on every call, so a caller that modifies it does not affect later calls.
	 * Each entry is a DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna, one per
	 * column, sixteen in all. The order matches the procedure parameters in the execute hooks:
	 * entry n, counting from zero, is parameter n + 2. For example, PESSOA at 0 is parameter 2 and
	 * NIVEL_CARGO at 15 is parameter 17.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		// PESSOA and ORDEM are both numeric with size 10, which validarTamanhoCampos enforces as
		// at most ten characters of the value's toString.
		DataMap pessoa = new DataMap();
		pessoa.put("nomeColuna", "PESSOA");
		pessoa.put("tipoColuna", "T_NUMERO");
		pessoa.put("tamanhoColuna", 10);
		listaColunas.add(pessoa);
		DataMap ordem = new DataMap();
		ordem.put("nomeColuna", "ORDEM");
		ordem.put("tipoColuna", "T_NUMERO");
		ordem.put("tamanhoColuna", 10);
		listaColunas.add(ordem);
		// NOME_EMPRESA is the third column that validarNull requires, besides PESSOA and ORDEM;
		// every other column may be null.
		DataMap nome_empresa = new DataMap();
		nome_empresa.put("nomeColuna", "NOME_EMPRESA");
		nome_empresa.put("tipoColuna", "T_ALFALARGE");
		nome_empresa.put("tamanhoColuna", 100);
		listaColunas.add(nome_empresa);
		DataMap funcao = new DataMap();
		funcao.put("nomeColuna", "FUNCAO");
		funcao.put("tipoColuna", "T_ALFALARGE");
		funcao.put("tamanhoColuna", 100);
		listaColunas.add(funcao);
		// CARGO, FAIXA_SALARIAL and FAIXA_EMPREGADOS each hold a code of up to 20 characters that
		// must also exist in its own referenced table, as checked by the validarForeignKey
		// helpers.
		DataMap cargo = new DataMap();
		cargo.put("nomeColuna", "CARGO");
		cargo.put("tipoColuna", "T_CODIGO");
		cargo.put("tamanhoColuna", 20);
		listaColunas.add(cargo);
		DataMap faixa_salarial = new DataMap();
		faixa_salarial.put("nomeColuna", "FAIXA_SALARIAL");
		faixa_salarial.put("tipoColuna", "T_CODIGO");
		faixa_salarial.put("tamanhoColuna", 20);
		listaColunas.add(faixa_salarial);
		DataMap faixa_empregados = new DataMap();
		faixa_empregados.put("nomeColuna", "FAIXA_EMPREGADOS");
		faixa_empregados.put("tipoColuna", "T_CODIGO");
		faixa_empregados.put("tamanhoColuna", 20);
		listaColunas.add(faixa_empregados);
		// The size 3 for ANOS_SERVICO and SUBORDINADOS is compared with the printed number, so 999
		// fits and 1000 does not.
		DataMap anos_servico = new DataMap();
		anos_servico.put("nomeColuna", "ANOS_SERVICO");
		anos_servico.put("tipoColuna", "T_NUMERO_PEQUENO");
		anos_servico.put("tamanhoColuna", 3);
		listaColunas.add(anos_servico);
		DataMap superior = new DataMap();
		superior.put("nomeColuna", "SUPERIOR");
		superior.put("tipoColuna", "T_ALFALARGE");
		superior.put("tamanhoColuna", 100);
		listaColunas.add(superior);
		// validarTamanhoCampos has no check for the two date columns, so their size entries are
		// not enforced by this class.
		DataMap dt_admissao = new DataMap();
		dt_admissao.put("nomeColuna", "DT_ADMISSAO");
		dt_admissao.put("tipoColuna", "T_DATA");
		dt_admissao.put("tamanhoColuna", 23);
		listaColunas.add(dt_admissao);
		DataMap dt_demissao = new DataMap();
		dt_demissao.put("nomeColuna", "DT_DEMISSAO");
		dt_demissao.put("tipoColuna", "T_DATA");
		dt_demissao.put("tamanhoColuna", 23);
		listaColunas.add(dt_demissao);
		// RAMO and NIVEL_CARGO carry the type text varchar rather than a T_ name, so code reading
		// tipoColuna sees both forms.
		DataMap ramo = new DataMap();
		ramo.put("nomeColuna", "RAMO");
		ramo.put("tipoColuna", "varchar");
		ramo.put("tamanhoColuna", 40);
		listaColunas.add(ramo);
		DataMap subordinados = new DataMap();
		subordinados.put("nomeColuna", "SUBORDINADOS");
		subordinados.put("tipoColuna", "T_NUMERO_PEQUENO");
		subordinados.put("tamanhoColuna", 3);
		listaColunas.add(subordinados);
		DataMap setor = new DataMap();
		setor.put("nomeColuna", "SETOR");
		setor.put("tipoColuna", "T_ALFAMEDIUM");
		setor.put("tamanhoColuna", 50);
		listaColunas.add(setor);
		// CNPJ is measured on the raw string, so any formatting characters in the stored value
		// count toward the 19-character limit.
		DataMap cnpj = new DataMap();
		cnpj.put("nomeColuna", "CNPJ");
		cnpj.put("tipoColuna", "T_CGC");
		cnpj.put("tamanhoColuna", 19);
		listaColunas.add(cnpj);
		DataMap nivel_cargo = new DataMap();
		nivel_cargo.put("nomeColuna", "NIVEL_CARGO");
		nivel_cargo.put("tipoColuna", "varchar");
		nivel_cargo.put("tamanhoColuna", 40);
		listaColunas.add(nivel_cargo);
		return listaColunas;
	}

	/**
	 * Resolves a message key to display text. For each key it knows, it asks MensagemLyceum for
	 * that key. If the lookup returns something other than the key itself, the catalogue text
	 * wins; otherwise a built-in Portuguese message is returned. Keys not listed here come back
	 * unchanged. A null key fails with NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_trabalho.cadastro.campo.pessoa.nao.informado")) {
			// A catalogue miss is detected by the lookup echoing the key back. On a hit the lookup
			// runs twice, once for the test and once for the returned value.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo pessoa não informado.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.tamanho.campo.pessoa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo pessoa não permitido.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.campo.ordem.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo ordem não informado.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.tamanho.campo.ordem.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ordem não permitido.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.campo.nome_empresa.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo nome_empresa não informado.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.tamanho.campo.nome_empresa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo nome_empresa não permitido.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.tamanho.campo.funcao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo funcao não permitido.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.tamanho.campo.cargo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo cargo não permitido.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.tamanho.campo.faixa_salarial.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo faixa_salarial não permitido.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.tamanho.campo.faixa_empregados.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo faixa_empregados não permitido.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.tamanho.campo.anos_servico.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo anos_servico não permitido.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.tamanho.campo.superior.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo superior não permitido.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.tamanho.campo.ramo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ramo não permitido.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.tamanho.campo.subordinados.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo subordinados não permitido.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.tamanho.campo.setor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo setor não permitido.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.tamanho.campo.cnpj.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo cnpj não permitido.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.tamanho.campo.nivel_cargo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo nivel_cargo não permitido.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.trabalho.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Trabalho não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.trabalho.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Trabalho já cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.insercao.nao.permitida.nao.existe.faixaempregados.associado.a.trabalho")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe FaixaEmpregados associado a Trabalho.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.alteracao.nao.permitida.nao.existe.faixaempregados.associado.a.trabalho")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe FaixaEmpregados associado a Trabalho.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.insercao.nao.permitida.nao.existe.cargo.associado.a.trabalho")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Cargo associado a Trabalho.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.alteracao.nao.permitida.nao.existe.cargo.associado.a.trabalho")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Cargo associado a Trabalho.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.insercao.nao.permitida.nao.existe.faixasalarial.associado.a.trabalho")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe FaixaSalarial associado a Trabalho.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.alteracao.nao.permitida.nao.existe.faixasalarial.associado.a.trabalho")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe FaixaSalarial associado a Trabalho.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.trabalho")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Pessoa associado a Trabalho.";
			}
		} else if (chave.equals("lyceum.ly_trabalho.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.trabalho")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Pessoa associado a Trabalho.";
			}
		}
		// Unknown keys, including keys composed for unexpected operations, are returned verbatim,
		// and that key string becomes the exception message.
		return chave;

	}

	/**
	 * Throws on the first required field that is missing, checking PESSOA, then ORDEM, then
	 * NOME_EMPRESA, so a call reports at most one error. Emptiness is decided by
	 * Validacoes.ehNullOuVazio, which is applied to the two numbers and the name alike.
	 */
	protected void validarNull(Ly_trabalho entidade,
			boolean validaIdentity) {

		if (Validacoes.ehNullOuVazio(entidade.getPessoa())) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_trabalho.cadastro.campo.pessoa.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getOrdem())) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_trabalho.cadastro.campo.ordem.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getNome_empresa())) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_trabalho.cadastro.campo.nome_empresa.nao.informado"));
		}

	}

	/**
	 * Rejects the first field that is longer than its column allows, checking in column order.
	 * Null fields are skipped, so this never reports a missing value, and dates are not checked.
	 * String fields are measured with length(), and numeric fields with the length of toString(),
	 * so a minus sign counts. For ANOS_SERVICO, -99 is three characters and passes, while -100 is
	 * four characters and fails.
	 */
	protected void validarTamanhoCampos(Ly_trabalho entidade) {

		// For PESSOA, 9999999999 prints as ten characters and passes, while 10000000000 prints as
		// eleven and throws.
		if (entidade.getPessoa() != null
				&& entidade.getPessoa().toString().length() > 10) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_trabalho.cadastro.tamanho.campo.pessoa.nao.permitido"));
		}

		// ORDEM follows the same printed-length rule as PESSOA, so its ten-character limit
		// includes any minus sign.
		if (entidade.getOrdem() != null
				&& entidade.getOrdem().toString().length() > 10) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_trabalho.cadastro.tamanho.campo.ordem.nao.permitido"));
		}

		if (entidade.getNome_empresa() != null
				&& entidade.getNome_empresa().length() > 100) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_trabalho.cadastro.tamanho.campo.nome_empresa.nao.permitido"));
		}

		// From here on the fields are optional: a null value skips its check, and only the string
		// length is compared.
		if (entidade.getFuncao() != null
				&& entidade.getFuncao().length() > 100) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_trabalho.cadastro.tamanho.campo.funcao.nao.permitido"));
		}

		if (entidade.getCargo() != null
				&& entidade.getCargo().length() > 20) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_trabalho.cadastro.tamanho.campo.cargo.nao.permitido"));
		}

		if (entidade.getFaixa_salarial() != null
				&& entidade.getFaixa_salarial().length() > 20) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_trabalho.cadastro.tamanho.campo.faixa_salarial.nao.permitido"));
		}

		if (entidade.getFaixa_empregados() != null
				&& entidade.getFaixa_empregados().length() > 20) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_trabalho.cadastro.tamanho.campo.faixa_empregados.nao.permitido"));
		}

		if (entidade.getAnos_servico() != null
				&& entidade.getAnos_servico().toString().length() > 3) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_trabalho.cadastro.tamanho.campo.anos_servico.nao.permitido"));
		}

		if (entidade.getSuperior() != null
				&& entidade.getSuperior().length() > 100) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_trabalho.cadastro.tamanho.campo.superior.nao.permitido"));
		}

		if (entidade.getRamo() != null
				&& entidade.getRamo().length() > 40) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_trabalho.cadastro.tamanho.campo.ramo.nao.permitido"));
		}

		if (entidade.getSubordinados() != null
				&& entidade.getSubordinados().toString().length() > 3) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_trabalho.cadastro.tamanho.campo.subordinados.nao.permitido"));
		}

		if (entidade.getSetor() != null
				&& entidade.getSetor().length() > 50) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_trabalho.cadastro.tamanho.campo.setor.nao.permitido"));
		}

		// The limit counts every character of the string, so 19 characters pass and 20 throw,
		// whatever the characters are.
		if (entidade.getCnpj() != null
				&& entidade.getCnpj().length() > 19) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_trabalho.cadastro.tamanho.campo.cnpj.nao.permitido"));
		}

		if (entidade.getNivel_cargo() != null
				&& entidade.getNivel_cargo().length() > 40) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_trabalho.cadastro.tamanho.campo.nivel_cargo.nao.permitido"));
		}

	}

	/**
	 * Chooses which entity states to check from the operation: the new state for an insert, the
	 * old state for a removal, and both for an update, new state first. Within each state,
	 * required fields are checked before sizes, so a null PESSOA is reported as not informed
	 * rather than as a size error. Any other operation value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_trabalho entidadeVelha,
			Ly_trabalho entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update the new state is checked first, so if both states are invalid the message
			// describes the new one.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}

	}

	/**
	 * Checks the key against the repository with existePK, depending on the operation. Removal
	 * demands a non-null key that exists. Update rejects a non-null new key that does not exist.
	 * Insert rejects a non-null new key that already exists. A null key on insert or update skips
	 * the lookup entirely, and other operations are not checked.
	 */
	@Override
	protected void validarPrimaryKey(Ly_trabalho entidadeVelha,
			Ly_trabalho entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first, so existePK is not reached with a null key; a null key on
			// removal is reported as not registered.
			if (entidadeVelha.getPK() == null
					|| !getRepositorio().existePK(entidadeVelha.getPK(),
							Ly_trabalho.class)) {
				throw new LyceumException(
						this.getErrorMessage("lyceum.ly_trabalho.cadastro.trabalho.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Only the new key is looked up on update, so the check passes whenever the new key
			// exists, even if it differs from the old one.
			if (entidadeNova.getPK() != null
					&& !getRepositorio().existePK(entidadeNova.getPK(),
							Ly_trabalho.class)) {
				throw new LyceumException(
						this.getErrorMessage("lyceum.ly_trabalho.cadastro.trabalho.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// An insert whose non-null key already exists is refused; with a null key the lookup
			// is skipped and this check passes.
			if (entidadeNova.getPK() != null
					&& getRepositorio().existePK(entidadeNova.getPK(),
							Ly_trabalho.class)) {
				throw new LyceumException(
						this.getErrorMessage("lyceum.ly_trabalho.cadastro.trabalho.ja.cadastrado"));
			}
		}

	}

	/**
	 * Validates FAIXA_EMPREGADOS against LY_FAIXA_EMPREGADOS on insert and update only; removal
	 * and other operations return without a query. A null code is accepted, and on update an
	 * unchanged code is accepted without a query. Otherwise a code with no matching row throws,
	 * with a message key built from the operation.
	 */
	protected void validarForeignKeyFkLyTrabalhoFaixaEmpregados(
			Ly_trabalho entidadeVelha, Ly_trabalho entidadeNova,
			OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO
				|| operacao == OperacaoDAO.ALTERACAO) {

			// Null means no reference, so nothing is checked; an empty string is not null and is
			// still looked up.
			if (entidadeNova.getFaixa_empregados() == null) {
				return;
			}

			// valor nao alterado: nada a validar
			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getFaixa_empregados().equals(
							entidadeVelha.getFaixa_empregados())) {
				return;
			}
			// DISTINCT 1 yields at most one row however many rows match. The code reaches
			// existeRegistroSql through the named parameter :faixa_empregados rather than being
			// concatenated into the SQL text.
			String query = " SELECT DISTINCT 1 FROM LY_FAIXA_EMPREGADOS WHERE  LY_FAIXA_EMPREGADOS.FAIXA_EMPREGADOS = :faixa_empregados ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("faixa_empregados", entidadeNova.getFaixa_empregados());

			// The key is composed from operacao.toString().toLowerCase(). When an insert operation
			// prints as INSERCAO, this yields the insercao faixaempregados key that
			// getErrorMessage knows; any other printed form gives a key that comes back unchanged.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						this.getErrorMessage("lyceum.ly_trabalho.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.faixaempregados.associado.a.trabalho"));
			}

		}

	}

	/**
	 * Applies the same pattern as the FAIXA_EMPREGADOS check to CARGO, looked up in
	 * LY_CARGO.CARGO.
	 */
	protected void validarForeignKeyFkLyTrabalhoLyCargo(
			Ly_trabalho entidadeVelha, Ly_trabalho entidadeNova,
			OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO
				|| operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getCargo() == null) {
				return;
			}

			// valor nao alterado: nada a validar
			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getCargo().equals(
							entidadeVelha.getCargo())) {
				return;
			}
			// An update that changes CARGO from null to a value still reaches this query, because
			// equals against the old null is false.
			String query = " SELECT DISTINCT 1 FROM LY_CARGO WHERE  LY_CARGO.CARGO = :cargo ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("cargo", entidadeNova.getCargo());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						this.getErrorMessage("lyceum.ly_trabalho.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.cargo.associado.a.trabalho"));
			}

		}

	}

	/**
	 * Checks FAIXA_SALARIAL against LY_FAIXA_SALARIAL, skipping the query when the new value is
	 * null or, on update, unchanged.
	 */
	protected void validarForeignKeyFkLyTrabalhoLyFaixaSalarial(
			Ly_trabalho entidadeVelha, Ly_trabalho entidadeNova,
			OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO
				|| operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getFaixa_salarial() == null) {
				return;
			}

			// valor nao alterado: nada a validar
			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getFaixa_salarial().equals(
							entidadeVelha.getFaixa_salarial())) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_FAIXA_SALARIAL WHERE  LY_FAIXA_SALARIAL.FAIXA_SALARIAL = :faixa_salarial ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("faixa_salarial", entidadeNova.getFaixa_salarial());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						this.getErrorMessage("lyceum.ly_trabalho.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.faixasalarial.associado.a.trabalho"));
			}

		}

	}

	/**
	 * Checks PESSOA against LY_PESSOA. On update the numbers are compared with equals, so the same
	 * value held in two separate boxed objects still counts as unchanged and skips the query.
	 */
	protected void validarForeignKeyFkLyTrabalhoLyPessoa(
			Ly_trabalho entidadeVelha, Ly_trabalho entidadeNova,
			OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO
				|| operacao == OperacaoDAO.ALTERACAO) {

			// A missing PESSOA is rejected by validarNull inside validarCampos; this method by
			// itself accepts null and returns.
			if (entidadeNova.getPessoa() == null) {
				return;
			}

			// valor nao alterado: nada a validar
			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getPessoa()
							.equals(entidadeVelha.getPessoa())) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_PESSOA WHERE  LY_PESSOA.PESSOA = :pessoa ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("pessoa", entidadeNova.getPessoa());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// An update that changes PESSOA to a number absent from LY_PESSOA throws with the
				// alteracao key, which getErrorMessage maps to its Alteração não permitida pessoa
				// text.
				throw new LyceumException(
						this.getErrorMessage("lyceum.ly_trabalho.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.pessoa.associado.a.trabalho"));
			}

		}

	}

	/**
	 * Runs the four reference checks in a fixed order: FAIXA_EMPREGADOS, CARGO, FAIXA_SALARIAL,
	 * then PESSOA. The first failure throws, so later references are not queried and only one
	 * message is reported.
	 */
	@Override
	protected void validarForeignKey(Ly_trabalho entidadeVelha,
			Ly_trabalho entidadeNova, OperacaoDAO operacao) {

		validarForeignKeyFkLyTrabalhoFaixaEmpregados(entidadeVelha,
				entidadeNova, operacao);

		validarForeignKeyFkLyTrabalhoLyCargo(entidadeVelha,
				entidadeNova, operacao);

		validarForeignKeyFkLyTrabalhoLyFaixaSalarial(entidadeVelha,
				entidadeNova, operacao);

		validarForeignKeyFkLyTrabalhoLyPessoa(entidadeVelha,
				entidadeNova, operacao);

	}

	/**
	 * Calls a_APrI_LY_TRABALHO only when existeEP returns true for that name; otherwise it returns
	 * null without touching the connection. Parameter 1 carries the procedure's text result, and
	 * parameters 2 to 17 carry the sixteen columns in getDefinicaoColunas order. All seventeen are
	 * registered as outputs, so after execution the entity is overwritten with whatever the
	 * procedure returned, and the text from parameter 1 is returned to the caller.
	 */
	@Override
	protected String executePrI(Ly_trabalho entidade) {
		if (!existeEP("a_APrI_LY_TRABALHO"))
			return null;

		// The connection comes from the repository. Only the statement is declared in
		// try-with-resources, so the statement is closed here but the connection is not.
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_TRABALHO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Parameter 1 is sent as SQL NULL and registered below as VARCHAR output; its value
			// after execution becomes the return value.
			stmt.setString(1, null);
			// Numbers go in as BigDecimal built from longValue, and a null value is passed through
			// as SQL NULL so that an absent value is not sent as zero.
			stmt.setBigDecimal(
					2,
					entidade.getPessoa() != null ? new java.math.BigDecimal(
							entidade.getPessoa().longValue()) : null);
			stmt.setBigDecimal(
					3,
					entidade.getOrdem() != null ? new java.math.BigDecimal(
							entidade.getOrdem().longValue()) : null);
			// Text columns are passed straight from the getters, at positions 4 to 8, then 10, 13
			// and 15 to 17.
			stmt.setString(4, entidade.getNome_empresa());
			stmt.setString(5, entidade.getFuncao());
			stmt.setString(6, entidade.getCargo());
			stmt.setString(7, entidade.getFaixa_salarial());
			stmt.setString(8, entidade.getFaixa_empregados());
			// The short-valued columns are widened into BigDecimal the same way, so an
			// ANOS_SERVICO of 12 is sent as 12.
			stmt.setBigDecimal(9, entidade.getAnos_servico() != null ? new java.math.BigDecimal(
					entidade.getAnos_servico().shortValue())
					: null);
			stmt.setString(10, entidade.getSuperior());
			// Rewrapping as java.sql.Timestamp keeps the same millisecond instant for setTimestamp.
			stmt.setTimestamp(11, entidade.getDt_admissao() != null ? new java.sql.Timestamp(
					entidade.getDt_admissao().getTime()) : null);
			stmt.setTimestamp(12, entidade.getDt_demissao() != null ? new java.sql.Timestamp(
					entidade.getDt_demissao().getTime()) : null);
			stmt.setString(13, entidade.getRamo());
			stmt.setBigDecimal(14, entidade.getSubordinados() != null ? new java.math.BigDecimal(
					entidade.getSubordinados().shortValue())
					: null);
			stmt.setString(15, entidade.getSetor());
			stmt.setString(16, entidade.getCnpj());
			stmt.setString(17, entidade.getNivel_cargo());
			// Registration happens after the inputs are set and before execute. Each SQL type
			// matches the setter used at that position: NUMERIC for the BigDecimal values,
			// TIMESTAMP for the dates and VARCHAR for text.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			// If the procedure raises an error, the driver throws SQLException here and the entity
			// stays as it was, because no output has been read yet.
			stmt.execute();
			erro = stmt.getString(1);
			// JDBC getLong yields 0 for an SQL NULL, so a NULL output for PESSOA or ORDEM arrives
			// in the entity as 0.
			entidade.setPessoa(stmt.getLong(2));
			entidade.setOrdem(stmt.getLong(3));
			entidade.setNome_empresa(stmt.getString(4));
			entidade.setFuncao(stmt.getString(5));
			entidade.setCargo(stmt.getString(6));
			entidade.setFaixa_salarial(stmt.getString(7));
			entidade.setFaixa_empregados(stmt.getString(8));
			// Testing getObject first keeps a NULL output as null; getShort alone would turn it
			// into 0.
			entidade.setAnos_servico(stmt.getObject(9) == null ? null : stmt.getShort(9));
			entidade.setSuperior(stmt.getString(10));
			// getTimestamp returns null for a NULL output, so the dates need no extra test.
			entidade.setDt_admissao(stmt.getTimestamp(11));
			entidade.setDt_demissao(stmt.getTimestamp(12));
			entidade.setRamo(stmt.getString(13));
			entidade.setSubordinados(stmt.getObject(14) == null ? null : stmt.getShort(14));
			entidade.setSetor(stmt.getString(15));
			entidade.setCnpj(stmt.getString(16));
			entidade.setNivel_cargo(stmt.getString(17));
			return erro;
		} catch (java.sql.SQLException e) {
			// Both branches wrap the SQL error's message in TechneApplicationException, so callers
			// receive the same exception type whatever the error code.
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			} else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APoI_LY_TRABALHO with the same seventeen inputs as executePrI, but registers only
	 * parameter 1 as output, so the entity is not modified. Returns the procedure's text result,
	 * or null without a call when existeEP returns false.
	 */
	@Override
	protected String executePoI(Ly_trabalho entidade) {
		if (!existeEP("a_APoI_LY_TRABALHO"))
			return null;

		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_TRABALHO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Input binding is identical to executePrI, position for position, so a change to one
			// layout must be made in the other too.
			stmt.setString(1, null);
			stmt.setBigDecimal(
					2,
					entidade.getPessoa() != null ? new java.math.BigDecimal(
							entidade.getPessoa().longValue()) : null);
			stmt.setBigDecimal(
					3,
					entidade.getOrdem() != null ? new java.math.BigDecimal(
							entidade.getOrdem().longValue()) : null);
			stmt.setString(4, entidade.getNome_empresa());
			stmt.setString(5, entidade.getFuncao());
			stmt.setString(6, entidade.getCargo());
			stmt.setString(7, entidade.getFaixa_salarial());
			stmt.setString(8, entidade.getFaixa_empregados());
			stmt.setBigDecimal(9, entidade.getAnos_servico() != null ? new java.math.BigDecimal(
					entidade.getAnos_servico().shortValue())
					: null);
			stmt.setString(10, entidade.getSuperior());
			stmt.setTimestamp(11, entidade.getDt_admissao() != null ? new java.sql.Timestamp(
					entidade.getDt_admissao().getTime()) : null);
			stmt.setTimestamp(12, entidade.getDt_demissao() != null ? new java.sql.Timestamp(
					entidade.getDt_demissao().getTime()) : null);
			stmt.setString(13, entidade.getRamo());
			stmt.setBigDecimal(14, entidade.getSubordinados() != null ? new java.math.BigDecimal(
					entidade.getSubordinados().shortValue())
					: null);
			stmt.setString(15, entidade.getSetor());
			stmt.setString(16, entidade.getCnpj());
			stmt.setString(17, entidade.getNivel_cargo());
			// Because only parameter 1 is registered, parameters 2 to 17 are pure inputs here and
			// nothing is read back into the entity.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			} else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APrU_LY_TRABALHO with thirty-three parameters: 1 is the text result, 2 to 17 hold
	 * the old state, and 18 to 33 hold the new state, each block in getDefinicaoColunas order.
	 * Column n, counting from zero, sits at n + 2 in the old block and n + 18 in the new one. Only
	 * parameter 1 and the new block are outputs, so entidadeNova is overwritten and entidadeVelha
	 * is untouched. The Java arguments arrive new first, but the call sends the old block first.
	 */
	@Override
	protected String executePrU(Ly_trabalho entidadeNova,
			Ly_trabalho entidadeVelha) {
		if (!existeEP("a_APrU_LY_TRABALHO"))
			return null;

		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_TRABALHO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// The old state fills positions 2 to 17 as inputs only; none of them is registered as
			// an output below.
			stmt.setString(1, null);
			stmt.setBigDecimal(
					2,
					entidadeVelha.getPessoa() != null ? new java.math.BigDecimal(
							entidadeVelha.getPessoa().longValue()) : null);
			stmt.setBigDecimal(
					3,
					entidadeVelha.getOrdem() != null ? new java.math.BigDecimal(
							entidadeVelha.getOrdem().longValue()) : null);
			stmt.setString(4, entidadeVelha.getNome_empresa());
			stmt.setString(5, entidadeVelha.getFuncao());
			stmt.setString(6, entidadeVelha.getCargo());
			stmt.setString(7, entidadeVelha.getFaixa_salarial());
			stmt.setString(8, entidadeVelha.getFaixa_empregados());
			stmt.setBigDecimal(9, entidadeVelha.getAnos_servico() != null ? new java.math.BigDecimal(
					entidadeVelha.getAnos_servico().shortValue())
					: null);
			stmt.setString(10, entidadeVelha.getSuperior());
			stmt.setTimestamp(11, entidadeVelha.getDt_admissao() != null ? new java.sql.Timestamp(
					entidadeVelha.getDt_admissao().getTime()) : null);
			stmt.setTimestamp(12, entidadeVelha.getDt_demissao() != null ? new java.sql.Timestamp(
					entidadeVelha.getDt_demissao().getTime()) : null);
			stmt.setString(13, entidadeVelha.getRamo());
			stmt.setBigDecimal(14, entidadeVelha.getSubordinados() != null ? new java.math.BigDecimal(
					entidadeVelha.getSubordinados().shortValue())
					: null);
			stmt.setString(15, entidadeVelha.getSetor());
			stmt.setString(16, entidadeVelha.getCnpj());
			stmt.setString(17, entidadeVelha.getNivel_cargo());
			// The new block starts at 18, sixteen positions after PESSOA's old slot at 2. For
			// example, CARGO is at 6 in the old block and at 22 in the new one.
			stmt.setBigDecimal(
					18,
					entidadeNova.getPessoa() != null ? new java.math.BigDecimal(
							entidadeNova.getPessoa().longValue()) : null);
			stmt.setBigDecimal(
					19,
					entidadeNova.getOrdem() != null ? new java.math.BigDecimal(
							entidadeNova.getOrdem().longValue()) : null);
			stmt.setString(20, entidadeNova.getNome_empresa());
			stmt.setString(21, entidadeNova.getFuncao());
			stmt.setString(22, entidadeNova.getCargo());
			stmt.setString(23, entidadeNova.getFaixa_salarial());
			stmt.setString(24, entidadeNova.getFaixa_empregados());
			stmt.setBigDecimal(25, entidadeNova.getAnos_servico() != null ? new java.math.BigDecimal(
					entidadeNova.getAnos_servico().shortValue())
					: null);
			stmt.setString(26, entidadeNova.getSuperior());
			stmt.setTimestamp(27, entidadeNova.getDt_admissao() != null ? new java.sql.Timestamp(
					entidadeNova.getDt_admissao().getTime()) : null);
			stmt.setTimestamp(28, entidadeNova.getDt_demissao() != null ? new java.sql.Timestamp(
					entidadeNova.getDt_demissao().getTime()) : null);
			stmt.setString(29, entidadeNova.getRamo());
			stmt.setBigDecimal(30, entidadeNova.getSubordinados() != null ? new java.math.BigDecimal(
					entidadeNova.getSubordinados().shortValue())
					: null);
			stmt.setString(31, entidadeNova.getSetor());
			stmt.setString(32, entidadeNova.getCnpj());
			stmt.setString(33, entidadeNova.getNivel_cargo());
			// Positions 2 to 17 are absent from this list, which keeps entidadeVelha out of the
			// write-back.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(19, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(28, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(30, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// As in executePrI, PESSOA and ORDEM read with getLong become 0 when the procedure
			// returns NULL, while the short columns keep null through the getObject test.
			entidadeNova.setPessoa(stmt.getLong(18));
			entidadeNova.setOrdem(stmt.getLong(19));
			entidadeNova.setNome_empresa(stmt.getString(20));
			entidadeNova.setFuncao(stmt.getString(21));
			entidadeNova.setCargo(stmt.getString(22));
			entidadeNova.setFaixa_salarial(stmt.getString(23));
			entidadeNova.setFaixa_empregados(stmt.getString(24));
			entidadeNova.setAnos_servico(stmt.getObject(25) == null ? null : stmt.getShort(25));
			entidadeNova.setSuperior(stmt.getString(26));
			entidadeNova.setDt_admissao(stmt.getTimestamp(27));
			entidadeNova.setDt_demissao(stmt.getTimestamp(28));
			entidadeNova.setRamo(stmt.getString(29));
			entidadeNova.setSubordinados(stmt.getObject(30) == null ? null : stmt.getShort(30));
			entidadeNova.setSetor(stmt.getString(31));
			entidadeNova.setCnpj(stmt.getString(32));
			entidadeNova.setNivel_cargo(stmt.getString(33));
			return erro;
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			} else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APoU_LY_TRABALHO with the same thirty-three inputs as executePrU, with the old block
	 * at 2 to 17 and the new block at 18 to 33. It reads back only the result text, leaving both
	 * entities unchanged.
	 */
	@Override
	protected String executePoU(Ly_trabalho entidadeNova,
			Ly_trabalho entidadeVelha) {
		if (!existeEP("a_APoU_LY_TRABALHO"))
			return null;

		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_TRABALHO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Binding here repeats executePrU position for position, so the two layouts must
			// change together.
			stmt.setString(1, null);
			stmt.setBigDecimal(
					2,
					entidadeVelha.getPessoa() != null ? new java.math.BigDecimal(
							entidadeVelha.getPessoa().longValue()) : null);
			stmt.setBigDecimal(
					3,
					entidadeVelha.getOrdem() != null ? new java.math.BigDecimal(
							entidadeVelha.getOrdem().longValue()) : null);
			stmt.setString(4, entidadeVelha.getNome_empresa());
			stmt.setString(5, entidadeVelha.getFuncao());
			stmt.setString(6, entidadeVelha.getCargo());
			stmt.setString(7, entidadeVelha.getFaixa_salarial());
			stmt.setString(8, entidadeVelha.getFaixa_empregados());
			stmt.setBigDecimal(9, entidadeVelha.getAnos_servico() != null ? new java.math.BigDecimal(
					entidadeVelha.getAnos_servico().shortValue())
					: null);
			stmt.setString(10, entidadeVelha.getSuperior());
			stmt.setTimestamp(11, entidadeVelha.getDt_admissao() != null ? new java.sql.Timestamp(
					entidadeVelha.getDt_admissao().getTime()) : null);
			stmt.setTimestamp(12, entidadeVelha.getDt_demissao() != null ? new java.sql.Timestamp(
					entidadeVelha.getDt_demissao().getTime()) : null);
			stmt.setString(13, entidadeVelha.getRamo());
			stmt.setBigDecimal(14, entidadeVelha.getSubordinados() != null ? new java.math.BigDecimal(
					entidadeVelha.getSubordinados().shortValue())
					: null);
			stmt.setString(15, entidadeVelha.getSetor());
			stmt.setString(16, entidadeVelha.getCnpj());
			stmt.setString(17, entidadeVelha.getNivel_cargo());
			stmt.setBigDecimal(
					18,
					entidadeNova.getPessoa() != null ? new java.math.BigDecimal(
							entidadeNova.getPessoa().longValue()) : null);
			stmt.setBigDecimal(
					19,
					entidadeNova.getOrdem() != null ? new java.math.BigDecimal(
							entidadeNova.getOrdem().longValue()) : null);
			stmt.setString(20, entidadeNova.getNome_empresa());
			stmt.setString(21, entidadeNova.getFuncao());
			stmt.setString(22, entidadeNova.getCargo());
			stmt.setString(23, entidadeNova.getFaixa_salarial());
			stmt.setString(24, entidadeNova.getFaixa_empregados());
			stmt.setBigDecimal(25, entidadeNova.getAnos_servico() != null ? new java.math.BigDecimal(
					entidadeNova.getAnos_servico().shortValue())
					: null);
			stmt.setString(26, entidadeNova.getSuperior());
			stmt.setTimestamp(27, entidadeNova.getDt_admissao() != null ? new java.sql.Timestamp(
					entidadeNova.getDt_admissao().getTime()) : null);
			stmt.setTimestamp(28, entidadeNova.getDt_demissao() != null ? new java.sql.Timestamp(
					entidadeNova.getDt_demissao().getTime()) : null);
			stmt.setString(29, entidadeNova.getRamo());
			stmt.setBigDecimal(30, entidadeNova.getSubordinados() != null ? new java.math.BigDecimal(
					entidadeNova.getSubordinados().shortValue())
					: null);
			stmt.setString(31, entidadeNova.getSetor());
			stmt.setString(32, entidadeNova.getCnpj());
			stmt.setString(33, entidadeNova.getNivel_cargo());
			// Only the result parameter is an output here, so the new-state positions 18 to 33 are
			// not read back, even though executePrU reads them.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			} else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APrD_LY_TRABALHO with the seventeen-parameter layout of executePrI, all registered
	 * as outputs. The entity passed in is overwritten with the procedure's values before the
	 * result text is returned.
	 */
	@Override
	protected String executePrD(Ly_trabalho entidade) {
		if (!existeEP("a_APrD_LY_TRABALHO"))
			return null;

		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_TRABALHO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Inputs are bound exactly as in executePrI.
			stmt.setString(1, null);
			stmt.setBigDecimal(
					2,
					entidade.getPessoa() != null ? new java.math.BigDecimal(
							entidade.getPessoa().longValue()) : null);
			stmt.setBigDecimal(
					3,
					entidade.getOrdem() != null ? new java.math.BigDecimal(
							entidade.getOrdem().longValue()) : null);
			stmt.setString(4, entidade.getNome_empresa());
			stmt.setString(5, entidade.getFuncao());
			stmt.setString(6, entidade.getCargo());
			stmt.setString(7, entidade.getFaixa_salarial());
			stmt.setString(8, entidade.getFaixa_empregados());
			stmt.setBigDecimal(9, entidade.getAnos_servico() != null ? new java.math.BigDecimal(
					entidade.getAnos_servico().shortValue())
					: null);
			stmt.setString(10, entidade.getSuperior());
			stmt.setTimestamp(11, entidade.getDt_admissao() != null ? new java.sql.Timestamp(
					entidade.getDt_admissao().getTime()) : null);
			stmt.setTimestamp(12, entidade.getDt_demissao() != null ? new java.sql.Timestamp(
					entidade.getDt_demissao().getTime()) : null);
			stmt.setString(13, entidade.getRamo());
			stmt.setBigDecimal(14, entidade.getSubordinados() != null ? new java.math.BigDecimal(
					entidade.getSubordinados().shortValue())
					: null);
			stmt.setString(15, entidade.getSetor());
			stmt.setString(16, entidade.getCnpj());
			stmt.setString(17, entidade.getNivel_cargo());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			// On an SQLException the catch below rethrows before any setter runs, leaving the
			// entity unchanged.
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setPessoa(stmt.getLong(2));
			entidade.setOrdem(stmt.getLong(3));
			entidade.setNome_empresa(stmt.getString(4));
			entidade.setFuncao(stmt.getString(5));
			entidade.setCargo(stmt.getString(6));
			entidade.setFaixa_salarial(stmt.getString(7));
			entidade.setFaixa_empregados(stmt.getString(8));
			entidade.setAnos_servico(stmt.getObject(9) == null ? null : stmt.getShort(9));
			entidade.setSuperior(stmt.getString(10));
			entidade.setDt_admissao(stmt.getTimestamp(11));
			entidade.setDt_demissao(stmt.getTimestamp(12));
			entidade.setRamo(stmt.getString(13));
			entidade.setSubordinados(stmt.getObject(14) == null ? null : stmt.getShort(14));
			entidade.setSetor(stmt.getString(15));
			entidade.setCnpj(stmt.getString(16));
			entidade.setNivel_cargo(stmt.getString(17));
			return erro;
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			} else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APoD_LY_TRABALHO with the same inputs as executePrD but reads back only parameter 1,
	 * so the entity is not modified. Returns null without a call when existeEP returns false.
	 */
	@Override
	protected String executePoD(Ly_trabalho entidade) {
		if (!existeEP("a_APoD_LY_TRABALHO"))
			return null;

		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_TRABALHO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Inputs repeat executePrD position for position; only parameter 1 is read after
			// execution.
			stmt.setString(1, null);
			stmt.setBigDecimal(
					2,
					entidade.getPessoa() != null ? new java.math.BigDecimal(
							entidade.getPessoa().longValue()) : null);
			stmt.setBigDecimal(
					3,
					entidade.getOrdem() != null ? new java.math.BigDecimal(
							entidade.getOrdem().longValue()) : null);
			stmt.setString(4, entidade.getNome_empresa());
			stmt.setString(5, entidade.getFuncao());
			stmt.setString(6, entidade.getCargo());
			stmt.setString(7, entidade.getFaixa_salarial());
			stmt.setString(8, entidade.getFaixa_empregados());
			stmt.setBigDecimal(9, entidade.getAnos_servico() != null ? new java.math.BigDecimal(
					entidade.getAnos_servico().shortValue())
					: null);
			stmt.setString(10, entidade.getSuperior());
			stmt.setTimestamp(11, entidade.getDt_admissao() != null ? new java.sql.Timestamp(
					entidade.getDt_admissao().getTime()) : null);
			stmt.setTimestamp(12, entidade.getDt_demissao() != null ? new java.sql.Timestamp(
					entidade.getDt_demissao().getTime()) : null);
			stmt.setString(13, entidade.getRamo());
			stmt.setBigDecimal(14, entidade.getSubordinados() != null ? new java.math.BigDecimal(
					entidade.getSubordinados().shortValue())
					: null);
			stmt.setString(15, entidade.getSetor());
			stmt.setString(16, entidade.getCnpj());
			stmt.setString(17, entidade.getNivel_cargo());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			} else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
	}
}
