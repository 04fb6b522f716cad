/*
 * Maps the LY_DADOS_VESTIBULAR table onto the generic ServicoDAO base by naming the table,
 * describing its twelve columns and overriding the hooks that check and extend insert, update and
 * delete. The checks come in layers: required fields and size limits for each operation,
 * primary-key presence through the repository, lookups against LY_ALUNO, LY_INSTITUICAO,
 * LY_PERIODO_LETIVO and LY_CURSO, and a check for dependent LY_DADOS_NOTA_VEST rows before
 * removal. Every failed check throws LyceumException with text from getErrorMessage. The execute
 * methods call optional stored procedures named after the table and return the procedure's error
 * text. The Pr variants copy the procedure's output values back onto the entity, while the Po
 * variants read back only the error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_dados_vestibular;

/**
 * Abstract, with Ly_dados_vestibular as the generic entity type, so every hook below receives and
 * returns that entity. A concrete subclass is still needed to create instances.
 */
public abstract class ServicoDadosVestibularDAOBase extends ServicoDAO<Ly_dados_vestibular> {

	//<editor-fold defaultstate="collapsed" desc="..getTabela..">
	public String getTabela() {
		// The upper-case table name. The same text also ends every stored procedure name called
		// below, so renaming the table means updating those calls too.
		return "LY_DADOS_VESTIBULAR";
	}
	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="..getDefinicaoColunas..">
	public List<DataMap> getDefinicaoColunas() {
            // Builds a new list on every call, so a caller that edits the result does not affect
            // later calls. Each entry is a DataMap with three keys: nomeColuna, tipoColuna and
            // tamanhoColuna. The twelve entries follow the same column order as procedure
            // parameters 2 to 13 in the execute methods. Most sizes equal the limits enforced in
            // validarTamanhoCampos, so change both together.
            List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		// The size 20 is the same limit validarTamanhoCampos applies to aluno's string length. A
		// 21-character code is refused there before any database call.
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);

		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		// validarTamanhoCampos compares this 4 with the length of ano's decimal text. So 9999
		// passes and 10000 fails, and a minus sign also counts as a character.
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);

		DataMap semestre = new DataMap();
		semestre.put("nomeColuna", "SEMESTRE");
		semestre.put("tipoColuna", "T_SEMESTRE2");
		// The limit is 2 characters of semestre's decimal text, so 1 and 12 pass but 100 fails.
		// The value is read back with getByte, so it is a Byte.
		semestre.put("tamanhoColuna", 2);
		listaColunas.add(semestre);

		DataMap outra_faculdade = new DataMap();
		outra_faculdade.put("nomeColuna", "OUTRA_FACULDADE");
		outra_faculdade.put("tipoColuna", "T_CODIGO");
		outra_faculdade.put("tamanhoColuna", 20);
		listaColunas.add(outra_faculdade);

		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		// curso has a size check but no required check, so it may be null. The foreign-key lookup
		// against LY_CURSO is skipped in that case.
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);

		DataMap tipo_vestibular = new DataMap();
		tipo_vestibular.put("nomeColuna", "TIPO_VESTIBULAR");
		tipo_vestibular.put("tipoColuna", "T_ALFASMALL");
		tipo_vestibular.put("tamanhoColuna", 15);
		listaColunas.add(tipo_vestibular);

		DataMap opcao = new DataMap();
		opcao.put("nomeColuna", "OPCAO");
		opcao.put("tipoColuna", "T_NUMERO_PEQUENO");
		// opcao is optional, and only its decimal text length is limited to 3. So 999 and -99
		// pass, but 1000 fails.
		opcao.put("tamanhoColuna", 3);
		listaColunas.add(opcao);

		DataMap classificacao = new DataMap();
		classificacao.put("nomeColuna", "CLASSIFICACAO");
		classificacao.put("tipoColuna", "T_NUMERO");
		classificacao.put("tamanhoColuna", 10);
		listaColunas.add(classificacao);

		DataMap pontos = new DataMap();
		pontos.put("nomeColuna", "PONTOS");
		pontos.put("tipoColuna", "T_DECIMAL_MEDIO");
		// For pontos the size 10 is checked as BigDecimal precision after rounding to two
		// decimals, not as text length.
		pontos.put("tamanhoColuna", 10);
		listaColunas.add(pontos);

		DataMap classif_curso = new DataMap();
		classif_curso.put("nomeColuna", "CLASSIF_CURSO");
		classif_curso.put("tipoColuna", "T_NUMERO");
		classif_curso.put("tamanhoColuna", 10);
		listaColunas.add(classif_curso);

		DataMap dtvest = new DataMap();
		dtvest.put("nomeColuna", "DTVEST");
		dtvest.put("tipoColuna", "datetime");
		// No check in this class reads this size. dtvest is neither required nor length-checked,
		// and it is sent to and read from the procedures as a timestamp.
		dtvest.put("tamanhoColuna", 23);
		listaColunas.add(dtvest);

		DataMap classif_concurso = new DataMap();
		classif_concurso.put("nomeColuna", "CLASSIF_CONCURSO");
		classif_concurso.put("tipoColuna", "T_NUMERO");
		// classif_concurso is optional and only length-checked. Procedure output keeps a NULL here
		// as null instead of 0.
		classif_concurso.put("tamanhoColuna", 10);
		listaColunas.add(classif_concurso);


		// The caller receives the list in the order the entries were added.
		return listaColunas;
	}
	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="..validacao..">
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_dados_vestibular.cadastro.campo.aluno.nao.informado")) {
			// Getting the key back from MensagemLyceum is taken to mean no text is configured. On
			// a hit the lookup runs a second time for the return value.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo aluno não informado.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aluno não permitido.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.campo.ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo ano não informado.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ano não permitido.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.campo.semestre.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo semestre não informado.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.tamanho.campo.semestre.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo semestre não permitido.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.campo.outra_faculdade.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo outra_faculdade não informado.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.tamanho.campo.outra_faculdade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo outra_faculdade não permitido.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo curso não permitido.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.campo.tipo_vestibular.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo tipo_vestibular não informado.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.tamanho.campo.tipo_vestibular.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo tipo_vestibular não permitido.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.tamanho.campo.opcao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo opcao não permitido.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.campo.classificacao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo classificacao não informado.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.tamanho.campo.classificacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo classificacao não permitido.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.campo.pontos.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo pontos não informado.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.tamanho.campo.pontos.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo pontos não permitido.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.precisao.campo.pontos.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Precisão do campo pontos não permitido.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.campo.classif_curso.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo classif_curso não informado.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.tamanho.campo.classif_curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo classif_curso não permitido.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.tamanho.campo.classif_concurso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo classif_concurso não permitido.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.dadosvestibular.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "DadosVestibular não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.dadosvestibular.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "DadosVestibular já cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.dadosvestibular")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Aluno associado a DadosVestibular.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.dadosvestibular")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Aluno associado a DadosVestibular.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.insercao.nao.permitida.nao.existe.instituicao.associado.a.dadosvestibular")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Instituicao associado a DadosVestibular.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.alteracao.nao.permitida.nao.existe.instituicao.associado.a.dadosvestibular")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Instituicao associado a DadosVestibular.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.dadosvestibular")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe PeriodoLetivo associado a DadosVestibular.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.dadosvestibular")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe PeriodoLetivo associado a DadosVestibular.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.dadosvestibular")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Curso associado a DadosVestibular.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.dadosvestibular")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Curso associado a DadosVestibular.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.remocao.nao.permitida.existe.dadosvestibular.associado.a.dadosnotavest")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe DadosVestibular associado a DadosNotaVest.";
			}
		} else if (chave.equals("lyceum.ly_dados_vestibular.cadastro.alteracao.nao.permitida.existe.dadosvestibular.associado.a.dadosnotavest")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe DadosVestibular associado a DadosNotaVest.";
			}
		}
		// A mistyped or unlisted key comes back unchanged. The exception then shows the key itself
		// rather than failing here.
		return chave;
	}

	/**
	 * Checks the required fields in the fixed order below and throws for the first one missing, so
	 * each call reports at most one message. The eight required fields are aluno, ano, semestre,
	 * outra_faculdade, tipo_vestibular, classificacao, pontos and classif_curso. Whether a value
	 * counts as empty is decided by Validacoes.ehNullOuVazio. A null entity throws
	 * NullPointerException at the first getter.
	 */
	protected void validarNull(Ly_dados_vestibular entidade, boolean validaIdentity) {
		// Campos de Validação
		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro.campo.aluno.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro.campo.ano.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getSemestre())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro.campo.semestre.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getOutra_faculdade())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro.campo.outra_faculdade.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getTipo_vestibular())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro.campo.tipo_vestibular.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getClassificacao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro.campo.classificacao.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getPontos())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro.campo.pontos.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getClassif_curso())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro.campo.classif_curso.nao.informado"));
		}


	}

	/**
	 * Null fields pass here, because rejecting missing required fields is left to validarNull.
	 * Each numeric field is measured by the length of its decimal text, so a minus sign counts.
	 * For example, -1234567890 is 11 characters and fails the limit of 10 on classificacao even
	 * though it has 10 digits. The first field over its limit throws, and the fields after it are
	 * not checked.
	 */
	protected void validarTamanhoCampos(Ly_dados_vestibular entidade) {

		// Validação de tamanho maior(overflow)
		if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro.tamanho.campo.aluno.nao.permitido"));
		}

		// ano: a 5-character value such as 10000 fails, while 9999 passes.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro.tamanho.campo.ano.nao.permitido"));
		}

		// semestre: 12 passes with 2 characters, but 100 or -10 fails with 3.
		if (entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro.tamanho.campo.semestre.nao.permitido"));
		}

		if (entidade.getOutra_faculdade() != null && entidade.getOutra_faculdade().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro.tamanho.campo.outra_faculdade.nao.permitido"));
		}

		if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro.tamanho.campo.curso.nao.permitido"));
		}

		if (entidade.getTipo_vestibular() != null && entidade.getTipo_vestibular().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro.tamanho.campo.tipo_vestibular.nao.permitido"));
		}

		// opcao: 999 passes, but 1000 fails with 4 characters.
		if (entidade.getOpcao() != null && entidade.getOpcao().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro.tamanho.campo.opcao.nao.permitido"));
		}

		// classificacao: limited to 10 characters of text, so values up to 9999999999 pass.
		if (entidade.getClassificacao() != null && entidade.getClassificacao().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro.tamanho.campo.classificacao.nao.permitido"));
		}

		// Validando Precisão e Escala do campo pontos
		BigDecimal number = entidade.getPontos();
		// Rounding works on a local copy, so the entity keeps its original pontos and scale.
		// Example: 12345678.994 rounds HALF_UP to 12345678.99, which has precision 10 and passes.
		// 123456789.12 keeps scale 2, has precision 11 and throws.
		if (!Validacoes.ehNullOuVazio(number)) {
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro.tamanho.campo.pontos.nao.permitido"));
			}
		}

		// classif_curso uses the same 10-character limit as classificacao.
		if (entidade.getClassif_curso() != null && entidade.getClassif_curso().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro.tamanho.campo.classif_curso.nao.permitido"));
		}

		// classif_concurso is checked only when present, with the same 10-character limit.
		if (entidade.getClassif_concurso() != null && entidade.getClassif_concurso().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro.tamanho.campo.classif_concurso.nao.permitido"));
		}

	}

	/**
	 * Chooses which entity state to check for each operation. An insert checks the new entity, a
	 * removal the old one, and an update both, new first, so a bad incoming value is reported
	 * before a bad stored one. In every branch validarNull runs before validarTamanhoCampos, so a
	 * missing field gives the "não informado" message rather than a size error. Any other
	 * OperacaoDAO value passes with no checks.
	 */
	@Override
	protected void validarCampos(Ly_dados_vestibular entidadeVelha, Ly_dados_vestibular entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			//TODO: verificar necessidade de fazer esta validação
			validarNull(entidadeVelha, true);
			// On removal, a stored row that breaks the required or size rules blocks its own
			// deletion with one of those messages.
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			//TODO: verificar necessidade de fazer esta validação
			validarNull(entidadeVelha, true);
			// For an update both entities must be non-null, since each is dereferenced by the
			// getters.
			validarTamanhoCampos(entidadeVelha);
		}
	}
	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="..Validação Primary Key..">
	@Override
	protected void validarPrimaryKey(Ly_dados_vestibular entidadeVelha, Ly_dados_vestibular entidadeNova,
			OperacaoDAO operacao) {

		//Validação de Primary Key
		if (operacao == OperacaoDAO.REMOCAO) {
			// A removal needs a non-null key that is stored. The || short-circuits, so existePK is
			// never called with a null key and a null key gives the same "não cadastrado" message.
			if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_dados_vestibular.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro.dadosvestibular.nao.cadastrado"));
			}

		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// An update checks only the new entity's key, and only when it is non-null, so a null
			// key passes. An update whose key columns point to a row that is not stored is
			// refused.
			if (entidadeNova.getPK() != null && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_dados_vestibular.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro.dadosvestibular.nao.cadastrado"));
			}

		} else if (operacao == OperacaoDAO.INSERCAO && entidadeNova.getPK() != null) {
			// Reached only for an insert with a non-null key, because the else-if condition
			// already excludes a null key. A stored key is reported as a duplicate.
			if ((getRepositorio().existePK(entidadeNova.getPK(), Ly_dados_vestibular.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro.dadosvestibular.ja.cadastrado"));
			}
		}
	}
	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="..Validação Foreign Key..">
	protected void validarForeignKeyFkLyDadosAlDadosvLyAluno(Ly_dados_vestibular entidadeVelha,
			Ly_dados_vestibular entidadeNova, OperacaoDAO operacao) {

		// Only inserts and updates are checked, so a removal never queries LY_ALUNO. A null aluno
		// skips the lookup, leaving that case to validarNull.
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getAluno() == null) {
				return;
			}
			// On an update, an unchanged aluno skips the query, so an update that keeps aluno as
			// it was is not checked against LY_ALUNO. If the old aluno is null, equals returns
			// false and the query runs.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
				return;
			}

			// DISTINCT 1 only asks whether a matching row exists. The value goes separately in
			// params under the name used in :aluno, not concatenated into the SQL text.
			String query = new String(" SELECT DISTINCT 1 FROM LY_ALUNO WHERE "
					+ " LY_ALUNO.ALUNO = :aluno ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aluno", entidadeNova.getAluno());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {

				// The key becomes ".insercao.nao.permitida..." or ".alteracao.nao.permitida..."
				// from the lower-cased operation text, matching the pairs in getErrorMessage.
				throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro." + operacao.toString().toLowerCase()
						+ ".nao.permitida.nao.existe.aluno.associado.a.dadosvestibular"));
			}
		}
	}

	protected void validarForeignKeyFkLyDadosOutrafacLyOutra(Ly_dados_vestibular entidadeVelha,
			Ly_dados_vestibular entidadeNova, OperacaoDAO operacao) {

		// Same pattern as the aluno check, applied to outra_faculdade against LY_INSTITUICAO.
		// Removals are not checked, and a null value skips the lookup.
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getOutra_faculdade() == null) {
				return;
			}
			// An update that keeps the same outra_faculdade skips the query.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOutra_faculdade().equals(entidadeVelha.getOutra_faculdade())) {
				return;
			}

			// The column and parameter share the name outra_faculdade, and the value is bound from
			// params.
			String query = new String(" SELECT DISTINCT 1 FROM LY_INSTITUICAO WHERE "
					+ " LY_INSTITUICAO.OUTRA_FACULDADE = :outra_faculdade ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("outra_faculdade", entidadeNova.getOutra_faculdade());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {

				throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro." + operacao.toString().toLowerCase()
						+ ".nao.permitida.nao.existe.instituicao.associado.a.dadosvestibular"));
			}
		}
	}

	protected void validarForeignKeyFkLyDadosPerLetivLyPerio(Ly_dados_vestibular entidadeVelha,
			Ly_dados_vestibular entidadeNova, OperacaoDAO operacao) {

		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			// ano and semestre form one composite reference. If either is null, the whole lookup
			// is skipped, even when the other is set.
			if ((entidadeNova.getAno() == null) || (entidadeNova.getSemestre() == null)) {
				return;
			}
			// The lookup is skipped only when both parts are unchanged, so changing either one
			// triggers it. Example: an old row with ano 1 and semestre 1 updated to semestre 2
			// queries with ano 1 and semestre 2.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAno().equals(entidadeVelha.getAno())
					&& entidadeNova.getSemestre().equals(entidadeVelha.getSemestre())) {
				return;
			}

			// The entity's semestre is compared with the PERIODO column of LY_PERIODO_LETIVO,
			// under the parameter name :semestre.
			String query = new String(" SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE "
					+ " LY_PERIODO_LETIVO.ANO = :ano " + " AND "
					+ " LY_PERIODO_LETIVO.PERIODO = :semestre ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ano", entidadeNova.getAno());
			params.put("semestre", entidadeNova.getSemestre());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {

				throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro." + operacao.toString().toLowerCase()
						+ ".nao.permitida.nao.existe.periodoletivo.associado.a.dadosvestibular"));
			}
		}
	}

	protected void validarForeignKeyFkLyDadosVestibularLyCurso(Ly_dados_vestibular entidadeVelha,
			Ly_dados_vestibular entidadeNova, OperacaoDAO operacao) {

		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			// curso is optional, so a null course skips the lookup and an insert without a course
			// passes this check.
			if (entidadeNova.getCurso() == null) {
				return;
			}
			// An unchanged curso on update skips the query against LY_CURSO.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
				return;
			}

			String query = new String(" SELECT DISTINCT 1 FROM LY_CURSO WHERE "
					+ " LY_CURSO.CURSO = :curso ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {

				throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro." + operacao.toString().toLowerCase()
						+ ".nao.permitida.nao.existe.curso.associado.a.dadosvestibular"));
			}
		}
	}
	
	/**
	 * Runs the four lookups in a fixed order: aluno, outra_faculdade, period, then curso. The
	 * first missing reference throws, so the later lookups do not run and at most one such failure
	 * is reported per call.
	 */
	@Override
	protected void validarForeignKey(Ly_dados_vestibular entidadeVelha, Ly_dados_vestibular entidadeNova,
			OperacaoDAO operacao) {
		validarForeignKeyFkLyDadosAlDadosvLyAluno(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyDadosOutrafacLyOutra(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyDadosPerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyDadosVestibularLyCurso(entidadeVelha, entidadeNova, operacao);
	}
	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="..Validação Reference Table..">
	protected void validarReferenceFkLyDadosDadosvestLyDados(Ly_dados_vestibular entidadeVelha,
			Ly_dados_vestibular entidadeNova, OperacaoDAO operacao) {

		// Only removal is checked by this method. The lookup matches the old row's semestre, aluno
		// and ano, and any LY_DADOS_NOTA_VEST row with all three values blocks the deletion.
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = new String(" SELECT DISTINCT 1 FROM LY_DADOS_NOTA_VEST WHERE "
					+ " LY_DADOS_NOTA_VEST.SEMESTRE = :semestre " + " AND "
					+ " LY_DADOS_NOTA_VEST.ALUNO = :aluno " + " AND "
					+ " LY_DADOS_NOTA_VEST.ANO = :ano ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("semestre", entidadeVelha.getSemestre());
			params.put("aluno", entidadeVelha.getAluno());
			params.put("ano", entidadeVelha.getAno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {

				throw new LyceumException(getErrorMessage("lyceum.ly_dados_vestibular.cadastro." + operacao.toString().toLowerCase()
						+ ".nao.permitida.existe.dadosvestibular.associado.a.dadosnotavest"));

			}
		}
	}

	@Override
	protected void validarReferencias(Ly_dados_vestibular entidadeVelha, Ly_dados_vestibular entidadeNova,
			OperacaoDAO operacao) {
		// The table has one reference check, so this hook simply delegates. Add new
		// dependent-table checks here.
		validarReferenceFkLyDadosDadosvestLyDados(entidadeVelha, entidadeNova, operacao);
	}
	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="..Stored Procedures..">
	@Override
	protected String executePrI(Ly_dados_vestibular entidade) {

		// If the database has no a_APrI_LY_DADOS_VESTIBULAR procedure, this returns null at once,
		// without opening a statement or changing the entity. After a run, the result is whatever
		// position 1 holds, which can also be null.
		if (!this.existeEP("a_APrI_LY_DADOS_VESTIBULAR")) {
			return null;
		}

		// The connection comes from the repository and is not closed here. The try-with-resources
		// closes only the CallableStatement.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";

		// Thirteen placeholders: position 1 carries error text back, and positions 2 to 13 carry
		// the twelve columns in the order of getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DADOS_VESTIBULAR(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Position 1 starts as SQL NULL and is registered for output below, so the procedure
			// can report a problem as text.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			// Integral wrapper values are unboxed into an exact BigDecimal, so ano 5 is sent as
			// NUMERIC 5. A null field stays SQL NULL rather than 0.
			stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(5, entidade.getOutra_faculdade());
			stmt.setString(6, entidade.getCurso());
			stmt.setString(7, entidade.getTipo_vestibular());
			stmt.setBigDecimal(8, entidade.getOpcao() != null ? new BigDecimal(entidade.getOpcao()) : null);
			stmt.setBigDecimal(9, entidade.getClassificacao() != null ? new BigDecimal(entidade.getClassificacao()) : null);
			// pontos is already a BigDecimal and is passed as is, including null.
			stmt.setBigDecimal(10, entidade.getPontos());
			stmt.setBigDecimal(11, entidade.getClassif_curso() != null ? new BigDecimal(entidade.getClassif_curso()) : null);
			// DTVEST is sent with setTimestamp as a java.sql.Timestamp built from the millisecond
			// value. It is read back with getTimestamp, as registered, so the entity receives a
			// java.sql.Timestamp.
			stmt.setTimestamp(12, entidade.getDtvest() != null ? new java.sql.Timestamp(entidade.getDtvest().getTime()) : null);
			stmt.setBigDecimal(13, entidade.getClassif_concurso() != null ? new BigDecimal(entidade.getClassif_concurso()) : null);

			// Every position is registered for output, which makes each one in/out. The procedure
			// can thus rewrite any column value, and each value is copied onto the entity below.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(13, java.sql.Types.NUMERIC);

			// If the procedure fails, execute throws SQLException and no value is copied back to
			// the entity.
			stmt.execute();

			// The out values are written into the same entity object the caller passed, replacing
			// its field values.
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			// JDBC getShort, getByte and getLong return 0 for an SQL NULL out value. Any of ano,
			// semestre, classificacao or classif_curso that the procedure leaves NULL is therefore
			// set to 0 on the entity. opcao, classif_concurso, getString, getBigDecimal and
			// getTimestamp keep null.
			entidade.setAno(stmt.getShort(3));
			entidade.setSemestre(stmt.getByte(4));
			entidade.setOutra_faculdade(stmt.getString(5));
			entidade.setCurso(stmt.getString(6));
			entidade.setTipo_vestibular(stmt.getString(7));
			// getObject is checked first so that a NULL opcao stays null instead of becoming 0.
			entidade.setOpcao(stmt.getObject(8) == null ? null : stmt.getShort(8));
			entidade.setClassificacao(stmt.getLong(9));
			entidade.setPontos(stmt.getBigDecimal(10));
			entidade.setClassif_curso(stmt.getLong(11));
			entidade.setDtvest(stmt.getTimestamp(12));
			entidade.setClassif_concurso(stmt.getObject(13) == null ? null : stmt.getLong(13));


		} catch (SQLException e) {
			// Both branches throw TechneApplicationException with only the SQLException message.
			// The original exception and its error code are not attached, so callers receive only
			// the text.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// The initial empty string is always replaced by getString(1) once execute returns. The
		// result is therefore the procedure's text or null, never the empty default.
		return erro;
	}

	@Override
	protected String executePoI(Ly_dados_vestibular entidade) {

		// Returns null without any database call when a_APoI_LY_DADOS_VESTIBULAR does not exist.
		if (!this.existeEP("a_APoI_LY_DADOS_VESTIBULAR")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";

		// Sends the same thirteen values as executePrI, in the same positions.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DADOS_VESTIBULAR(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(5, entidade.getOutra_faculdade());
			stmt.setString(6, entidade.getCurso());
			stmt.setString(7, entidade.getTipo_vestibular());
			stmt.setBigDecimal(8, entidade.getOpcao() != null ? new BigDecimal(entidade.getOpcao()) : null);
			stmt.setBigDecimal(9, entidade.getClassificacao() != null ? new BigDecimal(entidade.getClassificacao()) : null);
			stmt.setBigDecimal(10, entidade.getPontos());
			stmt.setBigDecimal(11, entidade.getClassif_curso() != null ? new BigDecimal(entidade.getClassif_curso()) : null);
			stmt.setTimestamp(12, entidade.getDtvest() != null ? new java.sql.Timestamp(entidade.getDtvest().getTime()) : null);
			stmt.setBigDecimal(13, entidade.getClassif_concurso() != null ? new BigDecimal(entidade.getClassif_concurso()) : null);

			// Only position 1 is registered for output, so the procedure cannot change the entity
			// and only its error text comes back.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);


		} catch (SQLException e) {
			// Error handling is the same as in executePrI: only the message is kept.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePrU(Ly_dados_vestibular entidadeNova, Ly_dados_vestibular entidadeVelha) {

		// The argument order is new entity first, old entity second, the reverse of the validation
		// hooks above. Returns null when the procedure does not exist.
		if (!this.existeEP("a_APrU_LY_DADOS_VESTIBULAR")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";

		// Twenty-five placeholders: 1 for error text, 2 to 13 for the old row and 14 to 25 for the
		// new row, each block in column order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DADOS_VESTIBULAR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Position 1 starts as NULL, as in the insert procedures, and comes back as the error
			// text.
			stmt.setString(1, null);
			// Campos Anteriores
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
			stmt.setString(5, entidadeVelha.getOutra_faculdade());
			stmt.setString(6, entidadeVelha.getCurso());
			stmt.setString(7, entidadeVelha.getTipo_vestibular());
			stmt.setBigDecimal(8, entidadeVelha.getOpcao() != null ? new BigDecimal(entidadeVelha.getOpcao()) : null);
			stmt.setBigDecimal(9, entidadeVelha.getClassificacao() != null ? new BigDecimal(entidadeVelha.getClassificacao()) : null);
			stmt.setBigDecimal(10, entidadeVelha.getPontos());
			stmt.setBigDecimal(11, entidadeVelha.getClassif_curso() != null ? new BigDecimal(entidadeVelha.getClassif_curso()) : null);
			stmt.setTimestamp(12, entidadeVelha.getDtvest() != null ? new java.sql.Timestamp(entidadeVelha.getDtvest().getTime()) : null);
			stmt.setBigDecimal(13, entidadeVelha.getClassif_concurso() != null ? new BigDecimal(entidadeVelha.getClassif_concurso()) : null);
			// Campos Posteriores
			stmt.setString(14, entidadeNova.getAluno());
			stmt.setBigDecimal(15, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(16, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
			stmt.setString(17, entidadeNova.getOutra_faculdade());
			stmt.setString(18, entidadeNova.getCurso());
			stmt.setString(19, entidadeNova.getTipo_vestibular());
			stmt.setBigDecimal(20, entidadeNova.getOpcao() != null ? new BigDecimal(entidadeNova.getOpcao()) : null);
			stmt.setBigDecimal(21, entidadeNova.getClassificacao() != null ? new BigDecimal(entidadeNova.getClassificacao()) : null);
			stmt.setBigDecimal(22, entidadeNova.getPontos());
			stmt.setBigDecimal(23, entidadeNova.getClassif_curso() != null ? new BigDecimal(entidadeNova.getClassif_curso()) : null);
			stmt.setTimestamp(24, entidadeNova.getDtvest() != null ? new java.sql.Timestamp(entidadeNova.getDtvest().getTime()) : null);
			stmt.setBigDecimal(25, entidadeNova.getClassif_concurso() != null ? new BigDecimal(entidadeNova.getClassif_concurso()) : null);


			// Positions 2 to 13 are input only, so entidadeVelha is never changed. Positions 14 to
			// 25 are in/out, so the procedure may adjust the new row, and those values are written
			// back onto entidadeNova.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Outs Campos Posteriores
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(21, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(22, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(23, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(24, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(25, java.sql.Types.NUMERIC);


			stmt.execute();

			// The error text is read before the new-row values are copied back.
			erro = stmt.getString(1);
			entidadeNova.setAluno(stmt.getString(14));
			// The zero-for-NULL effect of getShort and getByte applies here to positions 15, 16, 21
			// and 23; 20 and 25 keep null.
			entidadeNova.setAno(stmt.getShort(15));
			entidadeNova.setSemestre(stmt.getByte(16));
			entidadeNova.setOutra_faculdade(stmt.getString(17));
			entidadeNova.setCurso(stmt.getString(18));
			entidadeNova.setTipo_vestibular(stmt.getString(19));
			// opcao and classif_concurso keep null by checking getObject first, unlike the
			// getShort, getByte and getLong reads around them.
			entidadeNova.setOpcao(stmt.getObject(20) == null ? null : stmt.getShort(20));
			entidadeNova.setClassificacao(stmt.getLong(21));
			entidadeNova.setPontos(stmt.getBigDecimal(22));
			entidadeNova.setClassif_curso(stmt.getLong(23));
			entidadeNova.setDtvest(stmt.getTimestamp(24));
			entidadeNova.setClassif_concurso(stmt.getObject(25) == null ? null : stmt.getLong(25));
			

		} catch (SQLException e) {
			// Only the message survives the rethrow, as in the other execute methods.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePoU(Ly_dados_vestibular entidadeNova, Ly_dados_vestibular entidadeVelha) {

		// Returns null when a_APoU_LY_DADOS_VESTIBULAR does not exist.
		if (!this.existeEP("a_APoU_LY_DADOS_VESTIBULAR")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";

		// Binds both rows in the same 25-position layout as executePrU.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DADOS_VESTIBULAR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			// Campos Anteriores
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
			stmt.setString(5, entidadeVelha.getOutra_faculdade());
			stmt.setString(6, entidadeVelha.getCurso());
			stmt.setString(7, entidadeVelha.getTipo_vestibular());
			stmt.setBigDecimal(8, entidadeVelha.getOpcao() != null ? new BigDecimal(entidadeVelha.getOpcao()) : null);
			stmt.setBigDecimal(9, entidadeVelha.getClassificacao() != null ? new BigDecimal(entidadeVelha.getClassificacao()) : null);
			stmt.setBigDecimal(10, entidadeVelha.getPontos());
			stmt.setBigDecimal(11, entidadeVelha.getClassif_curso() != null ? new BigDecimal(entidadeVelha.getClassif_curso()) : null);
			stmt.setTimestamp(12, entidadeVelha.getDtvest() != null ? new java.sql.Timestamp(entidadeVelha.getDtvest().getTime()) : null);
			stmt.setBigDecimal(13, entidadeVelha.getClassif_concurso() != null ? new BigDecimal(entidadeVelha.getClassif_concurso()) : null);
			// Campos Posteriores
			stmt.setString(14, entidadeNova.getAluno());
			stmt.setBigDecimal(15, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(16, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
			stmt.setString(17, entidadeNova.getOutra_faculdade());
			stmt.setString(18, entidadeNova.getCurso());
			stmt.setString(19, entidadeNova.getTipo_vestibular());
			stmt.setBigDecimal(20, entidadeNova.getOpcao() != null ? new BigDecimal(entidadeNova.getOpcao()) : null);
			stmt.setBigDecimal(21, entidadeNova.getClassificacao() != null ? new BigDecimal(entidadeNova.getClassificacao()) : null);
			stmt.setBigDecimal(22, entidadeNova.getPontos());
			stmt.setBigDecimal(23, entidadeNova.getClassif_curso() != null ? new BigDecimal(entidadeNova.getClassif_curso()) : null);
			stmt.setTimestamp(24, entidadeNova.getDtvest() != null ? new java.sql.Timestamp(entidadeNova.getDtvest().getTime()) : null);
			stmt.setBigDecimal(25, entidadeNova.getClassif_concurso() != null ? new BigDecimal(entidadeNova.getClassif_concurso()) : null);

			// Only position 1 is read back, so neither entity is modified by this call.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);


		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePrD(Ly_dados_vestibular entidade) {

		// Returns null when a_APrD_LY_DADOS_VESTIBULAR does not exist. Otherwise it sends the row
		// being removed with the same in/out layout as executePrI.
		if (!this.existeEP("a_APrD_LY_DADOS_VESTIBULAR")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DADOS_VESTIBULAR(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(5, entidade.getOutra_faculdade());
			stmt.setString(6, entidade.getCurso());
			stmt.setString(7, entidade.getTipo_vestibular());
			stmt.setBigDecimal(8, entidade.getOpcao() != null ? new BigDecimal(entidade.getOpcao()) : null);
			stmt.setBigDecimal(9, entidade.getClassificacao() != null ? new BigDecimal(entidade.getClassificacao()) : null);
			stmt.setBigDecimal(10, entidade.getPontos());
			stmt.setBigDecimal(11, entidade.getClassif_curso() != null ? new BigDecimal(entidade.getClassif_curso()) : null);
			stmt.setTimestamp(12, entidade.getDtvest() != null ? new java.sql.Timestamp(entidade.getDtvest().getTime()) : null);
			stmt.setBigDecimal(13, entidade.getClassif_concurso() != null ? new BigDecimal(entidade.getClassif_concurso()) : null);

			// Registering all thirteen positions for output lets the procedure rewrite the entity
			// passed in, which is overwritten below. The same NULL-to-zero reads as in executePrI
			// apply.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(13, java.sql.Types.NUMERIC);

			stmt.execute();

			// The error text comes back in position 1, as for the other procedures.
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			entidade.setAno(stmt.getShort(3));
			entidade.setSemestre(stmt.getByte(4));
			entidade.setOutra_faculdade(stmt.getString(5));
			entidade.setCurso(stmt.getString(6));
			entidade.setTipo_vestibular(stmt.getString(7));
			entidade.setOpcao(stmt.getObject(8) == null ? null : stmt.getShort(8));
			entidade.setClassificacao(stmt.getLong(9));
			entidade.setPontos(stmt.getBigDecimal(10));
			entidade.setClassif_curso(stmt.getLong(11));
			entidade.setDtvest(stmt.getTimestamp(12));
			entidade.setClassif_concurso(stmt.getObject(13) == null ? null : stmt.getLong(13));

		} catch (SQLException e) {
			// Only the message is kept when rethrowing.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePoD(Ly_dados_vestibular entidade) {

		// Returns null when a_APoD_LY_DADOS_VESTIBULAR does not exist.
		if (!this.existeEP("a_APoD_LY_DADOS_VESTIBULAR")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DADOS_VESTIBULAR(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(5, entidade.getOutra_faculdade());
			stmt.setString(6, entidade.getCurso());
			stmt.setString(7, entidade.getTipo_vestibular());
			stmt.setBigDecimal(8, entidade.getOpcao() != null ? new BigDecimal(entidade.getOpcao()) : null);
			stmt.setBigDecimal(9, entidade.getClassificacao() != null ? new BigDecimal(entidade.getClassificacao()) : null);
			stmt.setBigDecimal(10, entidade.getPontos());
			stmt.setBigDecimal(11, entidade.getClassif_curso() != null ? new BigDecimal(entidade.getClassif_curso()) : null);
			stmt.setTimestamp(12, entidade.getDtvest() != null ? new java.sql.Timestamp(entidade.getDtvest().getTime()) : null);
			stmt.setBigDecimal(13, entidade.getClassif_concurso() != null ? new BigDecimal(entidade.getClassif_concurso()) : null);

			// Only position 1 is an output, so the entity stays as the caller passed it and only
			// the procedure's error text is returned.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);


		} catch (SQLException e) {
			// As in the other execute methods, both branches wrap only the message text.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
	//</editor-fold>

}
