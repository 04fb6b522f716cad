/*
 * Supplies the table-specific parts that a ServicoDAO needs for LY_ASSOCIACAO_TURMA_TURMA rows:
 * the table name, a column description list, message lookup, field validation, key and reference
 * checks, and six stored-procedure hooks around insert, update and delete. Each validation method
 * throws a LyceumException whose text comes from getErrorMessage. The keys are fixed strings,
 * except in the reference checks, which build part of the key from the operation's name. Each
 * procedure hook first asks existeEP whether its procedure exists and returns null if it does not;
 * otherwise it binds the entity's columns to a CallableStatement and returns the text the
 * procedure leaves in the first parameter. The hooks that run before an operation also copy the
 * procedure's output values back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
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
import techne.lyceum.nucleo.tabela.Ly_associacao_turma_turma;

// Implementacao base do servicoDAO da classe AssociacaoTurmaTurma
public abstract class ServicoAssociacaoTurmaTurmaDAOBase extends ServicoDAO<Ly_associacao_turma_turma> {
	
	// MÉTODOS DE PROCESSAMENTO // ============================================
	
	/**
	 * Obtem o nome da tabela onde as operações serão realizadas.
	 */
	public String getTabela(){
		return "LY_ASSOCIACAO_TURMA_TURMA";
	}
	
	/**
	 * Retorna a definição (nome, tipo e tamanho) de cada coluna da tabela.
	 */
	public List<DataMap> getDefinicaoColunas(){
		// Builds a new list on every call, with one DataMap per column in table order, each
		// holding nomeColuna, tipoColuna and tamanhoColuna. A caller that changes the returned
		// list does not affect later calls.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap chave_assoc = new DataMap();
		chave_assoc.put("nomeColuna", "CHAVE_ASSOC");
		chave_assoc.put("tipoColuna", "T_NUMERO");
		// These sizes match the limits enforced in validarTamanhoCampos: 10 for both numeric keys,
		// 20 for the code columns and 1 for atualiza_hor. Keep the two methods in step when a
		// column definition changes.
		chave_assoc.put("tamanhoColuna", 10);
		listaColunas.add(chave_assoc);
		DataMap chave_mestre = new DataMap();
		chave_mestre.put("nomeColuna", "CHAVE_MESTRE");
		chave_mestre.put("tipoColuna", "T_NUMERO");
		chave_mestre.put("tamanhoColuna", 10);
		listaColunas.add(chave_mestre);
		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);
		DataMap turno = new DataMap();
		turno.put("nomeColuna", "TURNO");
		turno.put("tipoColuna", "T_CODIGO");
		turno.put("tamanhoColuna", 20);
		listaColunas.add(turno);
		DataMap curriculo = new DataMap();
		curriculo.put("nomeColuna", "CURRICULO");
		curriculo.put("tipoColuna", "T_CODIGO");
		curriculo.put("tamanhoColuna", 20);
		listaColunas.add(curriculo);
		DataMap unidade_fis = new DataMap();
		unidade_fis.put("nomeColuna", "UNIDADE_FIS");
		unidade_fis.put("tipoColuna", "T_CODIGO");
		unidade_fis.put("tamanhoColuna", 20);
		listaColunas.add(unidade_fis);
		DataMap turma_assoc = new DataMap();
		turma_assoc.put("nomeColuna", "TURMA_ASSOC");
		turma_assoc.put("tipoColuna", "T_CODIGO");
		turma_assoc.put("tamanhoColuna", 20);
		listaColunas.add(turma_assoc);
		DataMap atualiza_hor = new DataMap();
		atualiza_hor.put("nomeColuna", "ATUALIZA_HOR");
		atualiza_hor.put("tipoColuna", "T_SIMNAO");
		// A T_SIMNAO column with size 1 holds a single character; the procedure hooks register
		// this column's output as Types.CHAR rather than VARCHAR.
		atualiza_hor.put("tamanhoColuna", 1);
		listaColunas.add(atualiza_hor);
		DataMap dt_inicio = new DataMap();
		dt_inicio.put("nomeColuna", "DT_INICIO");
		dt_inicio.put("tipoColuna", "T_DATA");
		// dt_inicio is described with size 23, but validarTamanhoCampos does not check it; the
		// procedure hooks bind it as a Timestamp.
		dt_inicio.put("tamanhoColuna", 23);
		listaColunas.add(dt_inicio);
		return listaColunas;
	}
	
	/**
	 * Obtem a mensagem associada a chave informada, ou um texto padrão
	 * quando não há mensagem cadastrada para ela.
	 */
	public String getErrorMessage(String chave){
		// Every branch follows the same pattern. If MensagemLyceum.get returns text that differs
		// from the key itself, that registered text is used; otherwise the hard-coded Portuguese
		// default is returned. Example: for the curso 'nao.informado' key with no registered
		// entry, get returns the key unchanged, the inequality is false, and 'Campo curso não
		// informado.' comes back. chave must not be null, because the first comparison calls
		// equals on it.
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.campo.chave_assoc.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo chave_assoc não informado.";
		}
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.tamanho.campo.chave_assoc.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo chave_assoc não permitido.";
		}
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.campo.chave_mestre.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo chave_mestre não informado.";
		}
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.tamanho.campo.chave_mestre.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo chave_mestre não permitido.";
		}
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.campo.curso.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo curso não informado.";
		}
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.tamanho.campo.curso.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo curso não permitido.";
		}
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.campo.turno.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo turno não informado.";
		}
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.tamanho.campo.turno.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo turno não permitido.";
		}
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.campo.curriculo.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo curriculo não informado.";
		}
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.tamanho.campo.curriculo.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo curriculo não permitido.";
		}
		// There is no 'nao.informado' entry for unidade_fis, which matches validarNull not
		// requiring that column; only its size key is handled.
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.tamanho.campo.unidade_fis.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo unidade_fis não permitido.";
		}
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.campo.turma_assoc.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo turma_assoc não informado.";
		}
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.tamanho.campo.turma_assoc.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo turma_assoc não permitido.";
		}
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.campo.atualiza_hor.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo atualiza_hor não informado.";
		}
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.tamanho.campo.atualiza_hor.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo atualiza_hor não permitido.";
		}
		// This is the key that validarPrimaryKey throws, for both removal and alteration, when the
		// row is not found.
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.associacaoturmaturma.nao.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "AssociacaoTurmaTurma não cadastrado.";
		}
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.associacaoturmaturma.ja.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "AssociacaoTurmaTurma já cadastrado.";
		}
		// From here on the keys come in insercao/alteracao pairs, because the foreign-key checks
		// build them from operacao.toString().toLowerCase(). A new reference check needs both
		// variants added here, or the raw key will be shown as the message.
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.associacaoturmaturma")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Curriculo associado a AssociacaoTurmaTurma.";
		}
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.associacaoturmaturma")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Curriculo associado a AssociacaoTurmaTurma.";
		}
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.associacaoturmaturma")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Curso associado a AssociacaoTurmaTurma.";
		}
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.associacaoturmaturma")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Curso associado a AssociacaoTurmaTurma.";
		}
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.insercao.nao.permitida.nao.existe.turno.associado.a.associacaoturmaturma")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Turno associado a AssociacaoTurmaTurma.";
		}
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.alteracao.nao.permitida.nao.existe.turno.associado.a.associacaoturmaturma")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Turno associado a AssociacaoTurmaTurma.";
		}
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.associacaoturmaturma")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe UnidadeFisica associado a AssociacaoTurmaTurma.";
		}
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.associacaoturmaturma")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe UnidadeFisica associado a AssociacaoTurmaTurma.";
		}
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.insercao.nao.permitida.nao.existe.associacaoturmamestre.associado.a.associacaoturmaturma")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe AssociacaoTurmaMestre associado a AssociacaoTurmaTurma.";
		}
		if(chave.equals("lyceum.ly_associacao_turma_turma.cadastro.alteracao.nao.permitida.nao.existe.associacaoturmamestre.associado.a.associacaoturmaturma")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe AssociacaoTurmaMestre associado a AssociacaoTurmaTurma.";
		}
		// Any key not matched above, including one built from an unexpected operation name, is
		// returned unchanged as the message text.
		return chave;
	}

	
	// MÉTODOS DE VALIDAÇÂO DOS CAMPOS // =======================================
	
	/**
	 * Valida se o 'chave_assoc', 'chave_mestre', 'curso', 'turno',
	 * 'curriculo', 'turma_assoc', 'atualiza_hor' estão preenchidos e são diferentes de NULL
	 */
	protected void validarNull(Ly_associacao_turma_turma entidade, boolean validaIdentity){
		// validaIdentity controls only the chave_assoc check. validarCampos passes false for
		// insertion, so a new row may arrive without chave_assoc, and true for removal and
		// alteration, where the key must be present. The other six checks always run, in column
		// order, and the first failing field throws.
		if(Validacoes.ehNullOuVazio(entidade.getChave_assoc()) && validaIdentity){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_turma.cadastro.campo.chave_assoc.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getChave_mestre())){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_turma.cadastro.campo.chave_mestre.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getCurso())){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_turma.cadastro.campo.curso.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getTurno())){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_turma.cadastro.campo.turno.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getCurriculo())){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_turma.cadastro.campo.curriculo.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getTurma_assoc())){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_turma.cadastro.campo.turma_assoc.nao.informado"));
		}
		// After atualiza_hor the method returns normally; unidade_fis and dt_inicio are not
		// checked for presence, so either may be null.
		if(Validacoes.ehNullOuVazio(entidade.getAtualiza_hor())){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_turma.cadastro.campo.atualiza_hor.nao.informado"));
		}
	}
	
	/**
	 * Valida se os limites dos campos: 'chave_assoc', 'chave_mestre', 
	 * 'curso', 'turno', 'curriculo', 'unidade_fis', 'turma_assoc', 'atualiza_hor' respeitam o tamanho das colunas no banco
	 * de dados
	 */
	protected void validarTamanhoCampos(Ly_associacao_turma_turma entidade){
		// Each check skips a null value, leaving absence to validarNull, and compares text length
		// against the limits in getDefinicaoColunas. The two numeric keys are measured by their
		// toString text: 9999999999 has 10 characters and passes, while 10000000000 has 11 and
		// throws. A minus sign also counts as a character.
		if(entidade.getChave_assoc() != null && entidade.getChave_assoc().toString().length() > 10){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_turma.cadastro.tamanho.campo.chave_assoc.nao.permitido"));
		}
		if(entidade.getChave_mestre() != null && entidade.getChave_mestre().toString().length() > 10){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_turma.cadastro.tamanho.campo.chave_mestre.nao.permitido"));
		}
		// Codes are compared by character count, so a 20-character curso passes and a 21-character
		// one throws. The same limit of 20 applies to turno, curriculo, unidade_fis and
		// turma_assoc below.
		if(entidade.getCurso() != null && entidade.getCurso().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_turma.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		if(entidade.getTurno() != null && entidade.getTurno().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_turma.cadastro.tamanho.campo.turno.nao.permitido"));
		}
		if(entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_turma.cadastro.tamanho.campo.curriculo.nao.permitido"));
		}
		if(entidade.getUnidade_fis() != null && entidade.getUnidade_fis().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_turma.cadastro.tamanho.campo.unidade_fis.nao.permitido"));
		}
		if(entidade.getTurma_assoc() != null && entidade.getTurma_assoc().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_turma.cadastro.tamanho.campo.turma_assoc.nao.permitido"));
		}
		// atualiza_hor allows one character: 'S' passes and 'SS' throws.
		if(entidade.getAtualiza_hor() != null && entidade.getAtualiza_hor().length() > 1){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_turma.cadastro.tamanho.campo.atualiza_hor.nao.permitido"));
		}
	}
	
	/**
	 * Verifica, utilizando os metodos auxiliares de validação de campos,
	 * se todos os requisitos foram atendidos
	 */
	@Override
	protected void validarCampos(Ly_associacao_turma_turma entidadeVelha, Ly_associacao_turma_turma entidadeNova, OperacaoDAO operacao){
		// The operation decides which entity is checked. Insertion checks only the new entity,
		// with chave_assoc optional. Removal checks only the old entity. Alteration checks the new
		// entity first and then the old one, so a problem in the new values is reported before any
		// problem in the old. Any other operation value passes without checks.
		if(operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if(operacao == OperacaoDAO.REMOCAO){
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if(operacao == OperacaoDAO.ALTERACAO){
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Realiza a validação da PrimaryKey do ServicoAssociacaoTurmaTurma <p/>
	 * Realiza um SELECT na tabela para verificar se o registro já existe na base de dados ou não.
	 */
	@Override
	protected void validarPrimaryKey(Ly_associacao_turma_turma entidadeVelha, Ly_associacao_turma_turma entidadeNova, OperacaoDAO operacao){
		// Removal needs the old entity to have a PK that the repository finds; a null PK is
		// rejected with the same 'nao.cadastrado' message as a missing row.
		if(operacao == OperacaoDAO.REMOCAO){
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_associacao_turma_turma.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_turma.cadastro.associacaoturmaturma.nao.cadastrado"));
			}
		} else if(operacao == OperacaoDAO.ALTERACAO){
			// Alteration is looked up only when the new entity has a PK; a null PK skips the
			// lookup entirely. Insertion is not checked in this method.
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_associacao_turma_turma.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_turma.cadastro.associacaoturmaturma.nao.cadastrado"));
			}
		}
	}
	
	/**
	 * Realiza a validação da ForeignKey referente ao relacionamento 'curr' do ServicoAssociacaoTurmaTurma <p/>
	 * Realiza um SELECT na tabela para verificar se o registro já existe na base de dados ou não.
	 */
	protected void validarForeignKeyFkLyAssociacturmaLyCurr(Ly_associacao_turma_turma entidadeVelha, Ly_associacao_turma_turma entidadeNova, OperacaoDAO operacao){
		// Only insertion and alteration are validated; for removal the method does nothing. curso,
		// turno and curriculo together form one reference to LY_CURRICULO, so the check is skipped
		// if any of the three is null.
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			if((entidadeNova.getCurso() == null || entidadeNova.getTurno() == null || entidadeNova.getCurriculo() == null)){
				return;
			} else if(operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getCurso().equals(entidadeVelha.getCurso()) && entidadeNova.getTurno().equals(entidadeVelha.getTurno()) && entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo()))){
				return;
			}
			// The values are carried in the params map under the names :curso, :turno and
			// :curriculo, not written into the SQL text; SELECT DISTINCT 1 only tests whether a
			// matching row exists.
			StringBuilder query = new StringBuilder()
				.append(" SELECT DISTINCT 1 FROM LY_CURRICULO WHERE ")
				.append(" LY_CURRICULO.CURSO = :curso ")
				.append(" AND ")
				.append(" LY_CURRICULO.TURNO = :turno ")
				.append(" AND ")
				.append(" LY_CURRICULO.CURRICULO = :curriculo ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());
			params.put("turno", entidadeNova.getTurno());
			params.put("curriculo", entidadeNova.getCurriculo());
			if(!getRepositorio().existeRegistroSql(query.toString(), params)){
				// The message key takes its middle part from the operation: if operacao's text
				// lower-cases to 'insercao' or 'alteracao', the key matches one of the pair in
				// getErrorMessage. Otherwise the raw key becomes the message.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_associacao_turma_turma.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.curriculo.associado.a.associacaoturmaturma").toString()));
			}
		}
	}
	
	/**
	 * Realiza a validação da ForeignKey referente ao relacionamento 'curso' do ServicoAssociacaoTurmaTurma <p/>
	 * Realiza um SELECT na tabela para verificar se o registro já existe na base de dados ou não.
	 */
	protected void validarForeignKeyFkLyAssociacturmaLyCurso(Ly_associacao_turma_turma entidadeVelha, Ly_associacao_turma_turma entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// A null curso skips the check. On alteration an unchanged curso skips it too, so only
			// a new or changed curso triggers a query.
			if(entidadeNova.getCurso() == null){
				return;
			} else if(operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getCurso().equals(entidadeVelha.getCurso()))){
				return;
			}
			// Looks up the single CURSO column in LY_CURSO; when no row is found, the insercao or
			// alteracao variant of the curso message is thrown.
			StringBuilder query = new StringBuilder()
				.append(" SELECT DISTINCT 1 FROM LY_CURSO WHERE ")
				.append(" LY_CURSO.CURSO = :curso ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());
			if(!getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_associacao_turma_turma.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.curso.associado.a.associacaoturmaturma").toString()));
			}
		}
	}
	
	/**
	 * Realiza a validação da ForeignKey referente ao relacionamento 'turno' do ServicoAssociacaoTurmaTurma <p/>
	 * Realiza um SELECT na tabela para verificar se o registro já existe na base de dados ou não.
	 */
	protected void validarForeignKeyFkLyAssociacturmaLyTurno(Ly_associacao_turma_turma entidadeVelha, Ly_associacao_turma_turma entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// Same skip rules as the curso check: a null turno, or an unchanged turno on
			// alteration, means no query.
			if(entidadeNova.getTurno() == null){
				return;
			} else if(operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getTurno().equals(entidadeVelha.getTurno()))){
				return;
			}
			// Looks up TURNO in LY_TURNO, binding only the new entity's turno.
			StringBuilder query = new StringBuilder()
				.append(" SELECT DISTINCT 1 FROM LY_TURNO WHERE ")
				.append(" LY_TURNO.TURNO = :turno ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("turno", entidadeNova.getTurno());
			if(!getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_associacao_turma_turma.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.turno.associado.a.associacaoturmaturma").toString()));
			}
		}
	}
	
	/**
	 * Realiza a validação da ForeignKey referente ao relacionamento 'unifis' do ServicoAssociacaoTurmaTurma <p/>
	 * Realiza um SELECT na tabela para verificar se o registro já existe na base de dados ou não.
	 */
	protected void validarForeignKeyFkLyAssociacturmaLyUnifis(Ly_associacao_turma_turma entidadeVelha, Ly_associacao_turma_turma entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// unidade_fis is optional: null means there is no reference to check. It is the only
			// referenced column that validarNull does not require.
			if(entidadeNova.getUnidade_fis() == null){
				return;
			} else if(operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getUnidade_fis().equals(entidadeVelha.getUnidade_fis()))){
				return;
			}
			// Unlike the other checks, the table here is LY_UNIDADE_FISICA, and the message key
			// uses 'unidadefisica' without an underscore; getErrorMessage matches that spelling.
			StringBuilder query = new StringBuilder()
				.append(" SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA WHERE ")
				.append(" LY_UNIDADE_FISICA.UNIDADE_FIS = :unidade_fis ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_fis", entidadeNova.getUnidade_fis());
			if(!getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_associacao_turma_turma.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.unidadefisica.associado.a.associacaoturmaturma").toString()));
			}
		}
	}
	
	/**
	 * Realiza a validação da ForeignKey referente ao relacionamento 'assturme' do ServicoAssociacaoTurmaTurma <p/>
	 * Realiza um SELECT na tabela para verificar se o registro já existe na base de dados ou não.
	 */
	protected void validarForeignKeyFkLyAssocturmaLyAssturme(Ly_associacao_turma_turma entidadeVelha, Ly_associacao_turma_turma entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// chave_mestre refers to LY_ASSOCIACAO_TURMA_MESTRE. On alteration, the old and new
			// keys are compared with equals, and an unchanged key skips the lookup.
			if(entidadeNova.getChave_mestre() == null){
				return;
			} else if(operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getChave_mestre().equals(entidadeVelha.getChave_mestre()))){
				return;
			}
			StringBuilder query = new StringBuilder()
				.append(" SELECT DISTINCT 1 FROM LY_ASSOCIACAO_TURMA_MESTRE WHERE ")
				.append(" LY_ASSOCIACAO_TURMA_MESTRE.CHAVE_MESTRE = :chave_mestre ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("chave_mestre", entidadeNova.getChave_mestre());
			if(!getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_associacao_turma_turma.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.associacaoturmamestre.associado.a.associacaoturmaturma").toString()));
			}
		}
	}
				
	/**
	 * Valida todas as ForeignKeys do ServicoAssociacaoTurmaTurma
	 */
	@Override
	protected void validarForeignKey(Ly_associacao_turma_turma entidadeVelha, Ly_associacao_turma_turma entidadeNova, OperacaoDAO operacao){
		// The checks run in this order and the first failure throws. Because the combined
		// curso/turno/curriculo check runs first, its message is the one seen whenever that triple
		// has no LY_CURRICULO row, even if curso or turno alone is also missing from its own
		// table.
		validarForeignKeyFkLyAssociacturmaLyCurr(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAssociacturmaLyCurso(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAssociacturmaLyTurno(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAssociacturmaLyUnifis(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAssocturmaLyAssturme(entidadeVelha, entidadeNova, operacao);
	}
	
	// MÉTODOS DE VALIDAÇÃO UTILIZANDO PROCEDURES // ====================
	
	
	/**
	 * Obtem o resultado da procedure 'a_APrI_LY_ASSOCIACAO_TURMA_TURMA' definida no banco de dados.
	 * Entry Point antes do insert na tabela LY_ASSOCIACAO_TURMA_TURMA.
	 */
	@Override
	protected String executePrI(Ly_associacao_turma_turma entidade){
		// existeEP decides whether the procedure is called at all. When it reports false, the
		// method returns null without using the connection, so a caller sees null for 'no
		// procedure' and the procedure's text otherwise.
		if(!existeEP("a_APrI_LY_ASSOCIACAO_TURMA_TURMA")){
			return null;
		}
		// The try-with-resources block closes only the CallableStatement; the connection obtained
		// from the repository is not closed here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ASSOCIACAO_TURMA_TURMA(?,?,?,?,?,?,?,?,?,?)}")){
			// Slot 1 carries the procedure's error text: it goes in as NULL and is registered
			// below as a VARCHAR output. Slots 2 to 10 hold the columns in the same order as
			// getDefinicaoColunas.
			stmt.setString(1, null);
			// The numeric keys are wrapped in BigDecimal so they bind as NUMERIC values; a null
			// key is bound as SQL NULL.
			stmt.setBigDecimal(2, entidade.getChave_assoc() != null ? new BigDecimal(entidade.getChave_assoc()) : null);
			stmt.setBigDecimal(3, entidade.getChave_mestre() != null ? new BigDecimal(entidade.getChave_mestre()) : null);
			stmt.setString(4, entidade.getCurso());
			stmt.setString(5, entidade.getTurno());
			stmt.setString(6, entidade.getCurriculo());
			stmt.setString(7, entidade.getUnidade_fis());
			stmt.setString(8, entidade.getTurma_assoc());
			stmt.setString(9, entidade.getAtualiza_hor());
			// The date is handed over as a java.sql.Timestamp built from its millisecond value.
			stmt.setTimestamp(10, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			// Registering slots 2 to 10 as outputs as well makes them IN OUT, so the procedure can
			// adjust every column before the insert. The output types match the input bindings,
			// except that atualiza_hor is read as CHAR.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.CHAR);
			stmt.registerOutParameter(10, Types.TIMESTAMP);
			stmt.execute();
			// erro starts as an empty string but is replaced here by whatever the procedure left
			// in slot 1, which may be null.
			erro = stmt.getString(1);
			// Every column of entidade is overwritten from the procedure's outputs, so afterwards
			// the entity holds the procedure's values rather than the caller's. getLong returns 0
			// when the procedure hands back NULL, so a missing key then becomes 0 on the entity.
			entidade.setChave_assoc(stmt.getLong(2));
			entidade.setChave_mestre(stmt.getLong(3));
			entidade.setCurso(stmt.getString(4));
			entidade.setTurno(stmt.getString(5));
			entidade.setCurriculo(stmt.getString(6));
			entidade.setUnidade_fis(stmt.getString(7));
			entidade.setTurma_assoc(stmt.getString(8));
			entidade.setAtualiza_hor(stmt.getString(9));
			// dt_inicio is read back with getTimestamp, so the entity receives a
			// java.sql.Timestamp.
			entidade.setDt_inicio(stmt.getTimestamp(10));
		} catch(SQLException e){
			// Every SQLException, whatever its error code, is rethrown as
			// TechneApplicationException carrying only its message; the SQL state and the original
			// exception are not passed on.
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// Returns the text from slot 1; a null return means either no procedure or a procedure
		// that left slot 1 empty.
		return erro;
	}
	
	/**
	 * Obtem o resultado da procedure 'a_APoI_LY_ASSOCIACAO_TURMA_TURMA' definida no banco de dados.
	 * Entry Point depois do insert na tabela LY_ASSOCIACAO_TURMA_TURMA.
	 */
	@Override
	protected String executePoI(Ly_associacao_turma_turma entidade){
		// Runs after the insert with the same ten-slot layout as executePrI, but only slot 1 is an
		// output, so the entity is left unchanged.
		if(!existeEP("a_APoI_LY_ASSOCIACAO_TURMA_TURMA")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ASSOCIACAO_TURMA_TURMA(?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave_assoc() != null ? new BigDecimal(entidade.getChave_assoc()) : null);
			stmt.setBigDecimal(3, entidade.getChave_mestre() != null ? new BigDecimal(entidade.getChave_mestre()) : null);
			stmt.setString(4, entidade.getCurso());
			stmt.setString(5, entidade.getTurno());
			stmt.setString(6, entidade.getCurriculo());
			stmt.setString(7, entidade.getUnidade_fis());
			stmt.setString(8, entidade.getTurma_assoc());
			stmt.setString(9, entidade.getAtualiza_hor());
			stmt.setTimestamp(10, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			// Only the error text is read back; any values the procedure assigns to slots 2 to 10
			// are ignored.
			erro = stmt.getString(1);
		} catch(SQLException e){
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
	
	/**
	 * Obtem o resultado da procedure 'a_APrU_LY_ASSOCIACAO_TURMA_TURMA' definida no banco de dados.
	 * Entry Point antes do update na tabela LY_ASSOCIACAO_TURMA_TURMA.
	 */
	@Override
	protected String executePrU(
		Ly_associacao_turma_turma entidadeNova,
		Ly_associacao_turma_turma entidadeVelha
	){
		// Same existence check as the other hooks. Note that this method takes entidadeNova as its
		// first argument, but the procedure receives the old values first.
		if(!existeEP("a_APrU_LY_ASSOCIACAO_TURMA_TURMA")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Nineteen slots: slot 1 holds the error text, slots 2 to 10 the old entity and slots 11
		// to 19 the new entity, each group in column order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ASSOCIACAO_TURMA_TURMA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getChave_assoc() != null ? new BigDecimal(entidadeVelha.getChave_assoc()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getChave_mestre() != null ? new BigDecimal(entidadeVelha.getChave_mestre()) : null);
			stmt.setString(4, entidadeVelha.getCurso());
			stmt.setString(5, entidadeVelha.getTurno());
			stmt.setString(6, entidadeVelha.getCurriculo());
			stmt.setString(7, entidadeVelha.getUnidade_fis());
			stmt.setString(8, entidadeVelha.getTurma_assoc());
			stmt.setString(9, entidadeVelha.getAtualiza_hor());
			stmt.setTimestamp(10, entidadeVelha.getDt_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null);
			stmt.setBigDecimal(11, entidadeNova.getChave_assoc() != null ? new BigDecimal(entidadeNova.getChave_assoc()) : null);
			stmt.setBigDecimal(12, entidadeNova.getChave_mestre() != null ? new BigDecimal(entidadeNova.getChave_mestre()) : null);
			stmt.setString(13, entidadeNova.getCurso());
			stmt.setString(14, entidadeNova.getTurno());
			stmt.setString(15, entidadeNova.getCurriculo());
			stmt.setString(16, entidadeNova.getUnidade_fis());
			stmt.setString(17, entidadeNova.getTurma_assoc());
			stmt.setString(18, entidadeNova.getAtualiza_hor());
			stmt.setTimestamp(19, entidadeNova.getDt_inicio() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null);
			// Only slot 1 and the new-entity slots 11 to 19 are registered as outputs, so the
			// procedure may adjust the incoming values while the old values stay input-only.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.NUMERIC);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.CHAR);
			stmt.registerOutParameter(19, Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			// Copies slots 11 to 19 back into entidadeNova; entidadeVelha is not modified. As in
			// executePrI, a NULL key returned by the procedure becomes 0 through getLong.
			entidadeNova.setChave_assoc(stmt.getLong(11));
			entidadeNova.setChave_mestre(stmt.getLong(12));
			entidadeNova.setCurso(stmt.getString(13));
			entidadeNova.setTurno(stmt.getString(14));
			entidadeNova.setCurriculo(stmt.getString(15));
			entidadeNova.setUnidade_fis(stmt.getString(16));
			entidadeNova.setTurma_assoc(stmt.getString(17));
			entidadeNova.setAtualiza_hor(stmt.getString(18));
			entidadeNova.setDt_inicio(stmt.getTimestamp(19));
			
		} catch(SQLException e){
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
	
	/**
	 * Obtem o resultado da procedure 'a_APoU_LY_ASSOCIACAO_TURMA_TURMA' definida no banco de dados.
	 * Entry Point depois do update na tabela LY_ASSOCIACAO_TURMA_TURMA.
	*/
	@Override
	protected String executePoU(
		Ly_associacao_turma_turma entidadeNova,
		Ly_associacao_turma_turma entidadeVelha
	){
		// Uses the same nineteen-slot layout as executePrU, old values then new, but slot 1 is the
		// only output, so neither entity changes.
		if(!existeEP("a_APoU_LY_ASSOCIACAO_TURMA_TURMA")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ASSOCIACAO_TURMA_TURMA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getChave_assoc() != null ? new BigDecimal(entidadeVelha.getChave_assoc()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getChave_mestre() != null ? new BigDecimal(entidadeVelha.getChave_mestre()) : null);
			stmt.setString(4, entidadeVelha.getCurso());
			stmt.setString(5, entidadeVelha.getTurno());
			stmt.setString(6, entidadeVelha.getCurriculo());
			stmt.setString(7, entidadeVelha.getUnidade_fis());
			stmt.setString(8, entidadeVelha.getTurma_assoc());
			stmt.setString(9, entidadeVelha.getAtualiza_hor());
			stmt.setTimestamp(10, entidadeVelha.getDt_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null);
			stmt.setBigDecimal(11, entidadeNova.getChave_assoc() != null ? new BigDecimal(entidadeNova.getChave_assoc()) : null);
			stmt.setBigDecimal(12, entidadeNova.getChave_mestre() != null ? new BigDecimal(entidadeNova.getChave_mestre()) : null);
			stmt.setString(13, entidadeNova.getCurso());
			stmt.setString(14, entidadeNova.getTurno());
			stmt.setString(15, entidadeNova.getCurriculo());
			stmt.setString(16, entidadeNova.getUnidade_fis());
			stmt.setString(17, entidadeNova.getTurma_assoc());
			stmt.setString(18, entidadeNova.getAtualiza_hor());
			stmt.setTimestamp(19, entidadeNova.getDt_inicio() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null);

			// Only slot 1 is an output; slots 2 to 19 are input-only here.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch(SQLException e){
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
	
	/**
	 * Obtem o resultado da procedure 'a_APrD_LY_ASSOCIACAO_TURMA_TURMA' definida no banco de dados.
	 * Entry Point antes do delete na tabela LY_ASSOCIACAO_TURMA_TURMA.
	 */
	@Override
	protected String executePrD(Ly_associacao_turma_turma entidade){
		// Runs before the delete with the same IN OUT layout as executePrI, so whatever the
		// procedure returns replaces every column of entidade.
		if(!existeEP("a_APrD_LY_ASSOCIACAO_TURMA_TURMA")){
			return null;
		} 
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ASSOCIACAO_TURMA_TURMA(?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave_assoc() != null ? new BigDecimal(entidade.getChave_assoc()) : null);
			stmt.setBigDecimal(3, entidade.getChave_mestre() != null ? new BigDecimal(entidade.getChave_mestre()) : null);
			stmt.setString(4, entidade.getCurso());
			stmt.setString(5, entidade.getTurno());
			stmt.setString(6, entidade.getCurriculo());
			stmt.setString(7, entidade.getUnidade_fis());
			stmt.setString(8, entidade.getTurma_assoc());
			stmt.setString(9, entidade.getAtualiza_hor());
			stmt.setTimestamp(10, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.CHAR);
			stmt.registerOutParameter(10, Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			// The entity is overwritten from the outputs here as well; a NULL numeric key comes
			// back as 0.
			entidade.setChave_assoc(stmt.getLong(2));
			entidade.setChave_mestre(stmt.getLong(3));
			entidade.setCurso(stmt.getString(4));
			entidade.setTurno(stmt.getString(5));
			entidade.setCurriculo(stmt.getString(6));
			entidade.setUnidade_fis(stmt.getString(7));
			entidade.setTurma_assoc(stmt.getString(8));
			entidade.setAtualiza_hor(stmt.getString(9));
			entidade.setDt_inicio(stmt.getTimestamp(10));
		} catch(SQLException e){
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
	
	/**
	 * Obtem o resultado da procedure 'a_APoD_LY_ASSOCIACAO_TURMA_TURMA' definida no banco de dados.
	 * Entry Point depois do delete na tabela LY_ASSOCIACAO_TURMA_TURMA.
	 */
	@Override
	protected String executePoD(Ly_associacao_turma_turma entidade){
		// Runs after the delete with the ten-slot layout, reading back only the error text in slot
		// 1 and leaving the entity untouched.
		if(!existeEP("a_APoD_LY_ASSOCIACAO_TURMA_TURMA")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ASSOCIACAO_TURMA_TURMA(?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave_assoc() != null ? new BigDecimal(entidade.getChave_assoc()) : null);
			stmt.setBigDecimal(3, entidade.getChave_mestre() != null ? new BigDecimal(entidade.getChave_mestre()) : null);
			stmt.setString(4, entidade.getCurso());
			stmt.setString(5, entidade.getTurno());
			stmt.setString(6, entidade.getCurriculo());
			stmt.setString(7, entidade.getUnidade_fis());
			stmt.setString(8, entidade.getTurma_assoc());
			stmt.setString(9, entidade.getAtualiza_hor());
			stmt.setTimestamp(10, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch(SQLException e){
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// Returns the procedure's slot 1 text, which may be null, and wraps any SQLException in
		// the same way as the other hooks.
		return erro;
	}
	
}
