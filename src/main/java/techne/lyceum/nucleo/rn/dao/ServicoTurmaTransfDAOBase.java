/*
 * Validates LY_TURMA_TRANSF rows for the generic ServicoDAO and wraps the optional database
 * procedures that run before and after insert, update and delete. It describes the table's 17
 * columns, maps message keys to error text, and checks required fields, field lengths, primary key
 * existence and two foreign keys, throwing LyceumException with text from getErrorMessage. Each
 * procedure wrapper first asks existeEP whether its procedure exists and returns null if it does
 * not. Otherwise it binds every column of the entity, runs the call on the repository connection
 * and returns the procedure's first parameter as an error string. The pre-insert, pre-update and
 * pre-delete wrappers also copy the procedure's output values back into the entity; the post
 * wrappers read back only that error string.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_turma_transf;

/**
* Serviço DAO base da tabela LY_TURMA_TRANSF.<br>
* Fornece a definição das colunas, as mensagens de erro, as validações de campos e chaves e as chamadas aos procedimentos executados antes e depois de cada operação.
*/
public abstract class ServicoTurmaTransfDAOBase extends ServicoDAO<Ly_turma_transf> {
	
	/**
	* Obtém o nome da tabela operada por este ServicoDAO.
	*/
	public String getTabela(){
		return "LY_TURMA_TRANSF";
	}
	
	/**
	 * Builds a new list on each call, with one DataMap per column holding its name, its domain
	 * type name and its size. The columns appear in the same order as parameters 2 to 18 of the
	 * procedure calls below. The sizes 20, 15, 4, 2 and 10 are the same limits
	 * validarTamanhoCampos enforces, so a column width changed here must also be changed there.
	 * DATA and STAMP_ATUALIZACAO carry size 23 but have no length check.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna",20);
		listaColunas.add(aluno);
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna",20);
		listaColunas.add(disciplina);
		DataMap turma_destino = new DataMap();
		turma_destino.put("nomeColuna", "TURMA_DESTINO");
		turma_destino.put("tipoColuna", "T_CODIGO");
		turma_destino.put("tamanhoColuna",20);
		listaColunas.add(turma_destino);
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna",4);
		listaColunas.add(ano);
		DataMap periodo = new DataMap();
		periodo.put("nomeColuna", "PERIODO");
		periodo.put("tipoColuna", "T_SEMESTRE2");
		periodo.put("tamanhoColuna",2);
		listaColunas.add(periodo);
		DataMap turma_ant = new DataMap();
		turma_ant.put("nomeColuna", "TURMA_ANT");
		turma_ant.put("tipoColuna", "T_CODIGO");
		turma_ant.put("tamanhoColuna",20);
		listaColunas.add(turma_ant);
		DataMap data = new DataMap();
		data.put("nomeColuna", "DATA");
		data.put("tipoColuna", "T_DATA");
		data.put("tamanhoColuna",23);
		listaColunas.add(data);
		// USUARIO is the one text column declared as plain varchar of 15 rather than a T_CODIGO of
		// 20, and validarTamanhoCampos applies that smaller limit to it.
		DataMap usuario = new DataMap();
		usuario.put("nomeColuna", "USUARIO");
		usuario.put("tipoColuna", "varchar");
		usuario.put("tamanhoColuna",15);
		listaColunas.add(usuario);
		DataMap subturma1_ant = new DataMap();
		subturma1_ant.put("nomeColuna", "SUBTURMA1_ANT");
		subturma1_ant.put("tipoColuna", "T_CODIGO");
		subturma1_ant.put("tamanhoColuna",20);
		listaColunas.add(subturma1_ant);
		DataMap subturma2_ant = new DataMap();
		subturma2_ant.put("nomeColuna", "SUBTURMA2_ANT");
		subturma2_ant.put("tipoColuna", "T_CODIGO");
		subturma2_ant.put("tamanhoColuna",20);
		listaColunas.add(subturma2_ant);
		DataMap subturma1_destino = new DataMap();
		subturma1_destino.put("nomeColuna", "SUBTURMA1_DESTINO");
		subturma1_destino.put("tipoColuna", "T_CODIGO");
		subturma1_destino.put("tamanhoColuna",20);
		listaColunas.add(subturma1_destino);
		DataMap subturma2_destino = new DataMap();
		subturma2_destino.put("nomeColuna", "SUBTURMA2_DESTINO");
		subturma2_destino.put("tipoColuna", "T_CODIGO");
		subturma2_destino.put("tamanhoColuna",20);
		listaColunas.add(subturma2_destino);
		DataMap num_chamada_ant = new DataMap();
		num_chamada_ant.put("nomeColuna", "NUM_CHAMADA_ANT");
		num_chamada_ant.put("tipoColuna", "T_NUMERO");
		num_chamada_ant.put("tamanhoColuna",10);
		listaColunas.add(num_chamada_ant);
		DataMap turma_pref = new DataMap();
		turma_pref.put("nomeColuna", "TURMA_PREF");
		turma_pref.put("tipoColuna", "T_CODIGO");
		turma_pref.put("tamanhoColuna",20);
		listaColunas.add(turma_pref);
		DataMap unidade_fisica = new DataMap();
		unidade_fisica.put("nomeColuna", "UNIDADE_FISICA");
		unidade_fisica.put("tipoColuna", "T_CODIGO");
		unidade_fisica.put("tamanhoColuna",20);
		listaColunas.add(unidade_fisica);
		DataMap motivo_transf = new DataMap();
		motivo_transf.put("nomeColuna", "MOTIVO_TRANSF");
		motivo_transf.put("tipoColuna", "T_CODIGO");
		motivo_transf.put("tamanhoColuna",20);
		listaColunas.add(motivo_transf);
		// STAMP_ATUALIZACAO is typed as plain datetime rather than a T_ domain name, and no
		// validation in this class requires it or checks its size.
		DataMap stamp_atualizacao = new DataMap();
		stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
		stamp_atualizacao.put("tipoColuna", "datetime");
		stamp_atualizacao.put("tamanhoColuna",23);
		listaColunas.add(stamp_atualizacao);
		// The caller receives the list itself; nothing is kept in this object, so each call yields
		// an independent list.
		return listaColunas;
	}
	
	/**
	* Obtém a mensagem de erro de uma chave, usando a mensagem de MensagemLyceum quando existir e, caso contrário, uma mensagem padrão.
	* @param chave A chave da mensagem.
	* @return A mensagem de erro correspondente, ou a própria chave se ela não for conhecida.
	*/
	public String getErrorMessage(String chave){
		// Each branch looks the key up in MensagemLyceum and treats a result equal to the key as
		// having no configured text, falling back to the built-in Portuguese text. For example, if
		// MensagemLyceum returns the aluno-not-informed key unchanged, the method returns "Campo
		// aluno não informado.". A null chave throws NullPointerException at this first equals.
		if(chave.equals("lyceum.ly_turma_transf.cadastro.campo.aluno.nao.informado")){
			// On a hit the lookup runs twice, once for the comparison and once for the value
			// returned.
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo aluno não informado.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.tamanho.campo.aluno.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aluno não permitido.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.campo.disciplina.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo disciplina não informado.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.tamanho.campo.disciplina.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo disciplina não permitido.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.campo.turma_destino.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo turma_destino não informado.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.tamanho.campo.turma_destino.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo turma_destino não permitido.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.campo.ano.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo ano não informado.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.tamanho.campo.ano.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ano não permitido.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.campo.periodo.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo periodo não informado.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.tamanho.campo.periodo.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo periodo não permitido.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.campo.turma_ant.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo turma_ant não informado.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.tamanho.campo.turma_ant.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo turma_ant não permitido.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.campo.data.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo data não informado.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.campo.usuario.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo usuario não informado.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.tamanho.campo.usuario.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo usuario não permitido.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.tamanho.campo.subturma1_ant.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo subturma1_ant não permitido.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.tamanho.campo.subturma2_ant.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo subturma2_ant não permitido.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.tamanho.campo.subturma1_destino.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo subturma1_destino não permitido.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.tamanho.campo.subturma2_destino.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo subturma2_destino não permitido.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.tamanho.campo.num_chamada_ant.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo num_chamada_ant não permitido.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.tamanho.campo.turma_pref.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo turma_pref não permitido.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.tamanho.campo.unidade_fisica.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo unidade_fisica não permitido.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.tamanho.campo.motivo_transf.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo motivo_transf não permitido.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.turmatransf.nao.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "TurmaTransf não cadastrado.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.turmatransf.ja.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "TurmaTransf já cadastrado.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.turmatransf")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Aluno associado a TurmaTransf.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.turmatransf")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Aluno associado a TurmaTransf.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.insercao.nao.permitida.nao.existe.motivotransf.associado.a.turmatransf")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe MotivoTransf associado a TurmaTransf.";
		}else if(chave.equals("lyceum.ly_turma_transf.cadastro.alteracao.nao.permitida.nao.existe.motivotransf.associado.a.turmatransf")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe MotivoTransf associado a TurmaTransf.";
		}else{
			// An unknown key is returned as it is, so a key built with a typo appears as the raw
			// key text in the exception instead of failing here.
			return chave;
		}
	}

	/**
	* Valida campos que não devem ser nulos em uma operação de inserção, alteração ou remoção.
	*/
	protected void validarNull(Ly_turma_transf entidade, boolean validaIdentity){
		// The checks run in column order and stop at the first missing field. If both aluno and
		// ano are empty, only the aluno message is thrown. Only these eight columns are required;
		// the other nine may be null.
		if(Validacoes.ehNullOuVazio(entidade.getAluno())){
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.campo.aluno.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getDisciplina())){
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.campo.disciplina.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getTurma_destino())){
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.campo.turma_destino.nao.informado"));
		}
		// ano and periodo are numbers and data is a date, yet they go through the same
		// null-or-empty helper as the text columns.
		if(Validacoes.ehNullOuVazio(entidade.getAno())){
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.campo.ano.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getPeriodo())){
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.campo.periodo.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getTurma_ant())){
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.campo.turma_ant.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getData())){
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.campo.data.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getUsuario())){
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.campo.usuario.nao.informado"));
		}
	}

	/**
	* Valida campos que devem respeitar o tamanho máximo em uma operação de inserção, alteração ou remoção.
	*/
	protected void validarTamanhoCampos(Ly_turma_transf entidade){
		// Each check is skipped when the value is null, which leaves presence to validarNull. Text
		// values are measured in characters against the widths declared in getDefinicaoColunas.
		if (entidade.getAluno()!= null && entidade.getAluno().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		if (entidade.getDisciplina()!= null && entidade.getDisciplina().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}
		if (entidade.getTurma_destino()!= null && entidade.getTurma_destino().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.tamanho.campo.turma_destino.nao.permitido"));
		}
		// Numeric columns are measured by the length of their decimal text, minus sign included.
		// For example, ano 2024 gives "2024" with length 4 and passes, while 10000 or -1000 give
		// length 5 and are rejected.
		if (entidade.getAno()!= null && entidade.getAno().toString().length() > 4){
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		// periodo allows at most two characters: 12 passes, while 100 is rejected even though it
		// still fits the byte value sent to the procedures.
		if (entidade.getPeriodo()!= null && entidade.getPeriodo().toString().length() > 2){
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.tamanho.campo.periodo.nao.permitido"));
		}
		if (entidade.getTurma_ant()!= null && entidade.getTurma_ant().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.tamanho.campo.turma_ant.nao.permitido"));
		}
		// usuario is limited to 15 characters rather than 20.
		if (entidade.getUsuario()!= null && entidade.getUsuario().length() > 15){
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.tamanho.campo.usuario.nao.permitido"));
		}
		if (entidade.getSubturma1_ant()!= null && entidade.getSubturma1_ant().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.tamanho.campo.subturma1_ant.nao.permitido"));
		}
		if (entidade.getSubturma2_ant()!= null && entidade.getSubturma2_ant().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.tamanho.campo.subturma2_ant.nao.permitido"));
		}
		if (entidade.getSubturma1_destino()!= null && entidade.getSubturma1_destino().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.tamanho.campo.subturma1_destino.nao.permitido"));
		}
		if (entidade.getSubturma2_destino()!= null && entidade.getSubturma2_destino().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.tamanho.campo.subturma2_destino.nao.permitido"));
		}
		// num_chamada_ant allows up to ten digits. For example, 9999999999 passes and 10000000000
		// is rejected, although the long value could hold more.
		if (entidade.getNum_chamada_ant()!= null && entidade.getNum_chamada_ant().toString().length() > 10){
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.tamanho.campo.num_chamada_ant.nao.permitido"));
		}
		if (entidade.getTurma_pref()!= null && entidade.getTurma_pref().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.tamanho.campo.turma_pref.nao.permitido"));
		}
		if (entidade.getUnidade_fisica()!= null && entidade.getUnidade_fisica().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.tamanho.campo.unidade_fisica.nao.permitido"));
		}
		if (entidade.getMotivo_transf()!= null && entidade.getMotivo_transf().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.tamanho.campo.motivo_transf.nao.permitido"));
		}
	}

	/**
	* Valida campos obrigatórios e tamanho máximo dos campos conforme a operação de CRUD desejada.
	*/
	@Override
	protected void validarCampos(Ly_turma_transf entidadeVelha, Ly_turma_transf entidadeNova, OperacaoDAO operacao){
		// Insert checks only the new entity and delete only the old one. Update checks the new
		// entity first, so its errors are reported before any problem in the stored values. Any
		// other operation value passes through without checks.
		if(operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}else if(operacao == OperacaoDAO.REMOCAO){
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}else if(operacao == OperacaoDAO.ALTERACAO){
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Delete requires a non-null primary key that the repository reports as existing. Update
	 * requires the new key to exist whenever it is non-null. Insert rejects a non-null key that
	 * already exists. On insert or update a null key skips the repository lookup entirely. Each
	 * failure throws LyceumException with one of the two record-level messages.
	 */
	@Override
	protected void validarPrimaryKey(Ly_turma_transf entidadeVelha, Ly_turma_transf entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.REMOCAO){
			// The null test comes first, so a delete without a key gets the not-registered message
			// without reaching existePK.
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_turma_transf.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.turmatransf.nao.cadastrado"));
			}
		}else if(operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_turma_transf.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.turmatransf.nao.cadastrado"));
			}
		}else if(operacao == OperacaoDAO.INSERCAO){
			if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_turma_transf.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro.turmatransf.ja.cadastrado"));
			}
		}
	}

	/**
	* Verifica a associação da chave estrangeira da fkLyTurmaAlunoTurLyAluno e rejeita a operação, caso não seja válida, lançando uma LyceumException de acordo com a mensagem configurada para esta entidade.
	*/
	protected void validarForeignKeyFkLyTurmaAlunoTurLyAluno(Ly_turma_transf entidadeVelha, Ly_turma_transf entidadeNova, OperacaoDAO operacao){
		// Only insert and update are checked; delete and any other operation return without a
		// query. A null aluno skips the check. On update an unchanged aluno also skips it, so an
		// existing row can be saved without querying LY_ALUNO again. If the old aluno is null, the
		// comparison is false and the query runs.
		if(operacao == OperacaoDAO.INSERCAO||operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getAluno() == null) return;
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno())) return;
			StringBuilder query = new StringBuilder();
			// The query only tests existence: it returns the constant 1 when a LY_ALUNO row has
			// the given code. The value goes in as the named parameter :aluno rather than being
			// concatenated into the text.
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :aluno ");
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("aluno",entidadeNova.getAluno());
			if(!getRepositorio().existeRegistroSql(query.toString(),params)){
				// The key is built from the lowercased operation text. When toString gives
				// INSERCAO or ALTERACAO, this matches the insercao or alteracao aluno entry in
				// getErrorMessage; any other text makes getErrorMessage return the raw key as the
				// message.
				throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.aluno.associado.a.turmatransf"));
			}
		}
	}
	/**
	* Verifica a associação da chave estrangeira da fkLyTurmaTransfLyMotivoT e rejeita a operação, caso não seja válida, lançando uma LyceumException de acordo com a mensagem configurada para esta entidade.
	*/
	protected void validarForeignKeyFkLyTurmaTransfLyMotivoT(Ly_turma_transf entidadeVelha, Ly_turma_transf entidadeNova, OperacaoDAO operacao){
		// Follows the same pattern as the aluno check, against LY_MOTIVO_TRANSF. motivo_transf is
		// optional, so a null value skips the lookup, and an unchanged value on update skips it
		// too.
		if(operacao == OperacaoDAO.INSERCAO||operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getMotivo_transf() == null) return;
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getMotivo_transf().equals(entidadeVelha.getMotivo_transf())) return;
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_MOTIVO_TRANSF WHERE  LY_MOTIVO_TRANSF.MOTIVO_TRANSF = :motivo_transf ");
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("motivo_transf",entidadeNova.getMotivo_transf());
			if(!getRepositorio().existeRegistroSql(query.toString(),params)){
				// This key resolves through the motivotransf insercao or alteracao entries of
				// getErrorMessage, in the same way as the aluno key above.
				throw new LyceumException(getErrorMessage("lyceum.ly_turma_transf.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.motivotransf.associado.a.turmatransf"));
			}
		}
	}
	/**
	* Verifica as associações das chaves estrangeiras e rejeita a operação, caso não sejam válidas, lançando uma LyceumException de acordo com a mensagem configurada para esta entidade.
	*/
	@Override
	protected void validarForeignKey(Ly_turma_transf entidadeVelha, Ly_turma_transf entidadeNova, OperacaoDAO operacao){
		// The aluno reference is checked before the motivo, so when both are invalid only the
		// aluno error is thrown.
		validarForeignKeyFkLyTurmaAlunoTurLyAluno(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyTurmaTransfLyMotivoT(entidadeVelha, entidadeNova, operacao);
	}
	/**
	 * Runs the optional pre-insert procedure with 18 parameters: slot 1 carries error text out,
	 * and slots 2 to 18 carry the columns in getDefinicaoColunas order. Every slot is registered
	 * as in/out, so after execution the procedure's values replace the entity's fields and the
	 * procedure can adjust the row being inserted. Returns null when the procedure is absent,
	 * otherwise the text read from slot 1.
	 */
	@Override
	protected String executePrI(Ly_turma_transf entidade){
		// existeEP is consulted on every call with the procedure name; when it reports no such
		// procedure the hook does nothing and returns null.
		if(!existeEP("a_APrI_LY_TURMA_TRANSF")){
			return null;
		}
		// The connection comes from the repository and is not closed here; only the statement is
		// closed, by the try-with-resources block.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The {call ...} escape is the JDBC form for invoking a stored procedure, and the 18
		// placeholders must line up with the procedure's parameters in this exact order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TURMA_TRANSF(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			// Slot 1 is sent as SQL NULL and read back after execution as the procedure's error
			// text.
			stmt.setString(1,null);
			stmt.setString(2,entidade.getAluno());
			stmt.setString(3,entidade.getDisciplina());
			stmt.setString(4,entidade.getTurma_destino());
			// ano and periodo go out as NUMERIC through BigDecimal built from their short and byte
			// values, so ano 2024 binds as 2024. A null value binds SQL NULL instead.
			stmt.setBigDecimal(5,entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(6,entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setString(7,entidade.getTurma_ant());
			// The entity date is rewrapped as java.sql.Timestamp from its millisecond value,
			// because setTimestamp takes that type.
			stmt.setTimestamp(8,entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(9,entidade.getUsuario());
			stmt.setString(10,entidade.getSubturma1_ant());
			stmt.setString(11,entidade.getSubturma2_ant());
			stmt.setString(12,entidade.getSubturma1_destino());
			stmt.setString(13,entidade.getSubturma2_destino());
			// num_chamada_ant is widened to long before wrapping, so a value of up to ten digits
			// goes out unchanged.
			stmt.setBigDecimal(14,entidade.getNum_chamada_ant() != null ? new BigDecimal(entidade.getNum_chamada_ant().longValue()) : null);
			stmt.setString(15,entidade.getTurma_pref());
			stmt.setString(16,entidade.getUnidade_fisica());
			stmt.setString(17,entidade.getMotivo_transf());
			// STAMP_ATUALIZACAO is sent and read back in the same way as DATA, so the procedure
			// sees it and may replace it.
			stmt.setTimestamp(18,entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			// Each registered type must match its setter above: VARCHAR for text codes, NUMERIC
			// for ano, periodo and num_chamada_ant, and TIMESTAMP for the two dates.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC );
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC );
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC );
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(18, java.sql.Types.TIMESTAMP );

			stmt.execute();
			erro = stmt.getString(1);
			// Every field is overwritten, including ones the procedure leaves alone, so afterwards
			// the entity holds exactly the values the procedure returned.
			entidade.setAluno(stmt.getString(2));
			entidade.setDisciplina(stmt.getString(3));
			entidade.setTurma_destino(stmt.getString(4));
			// getShort and getByte return 0 when the procedure hands back SQL NULL. A null ano or
			// periodo therefore comes back into the entity as 0; num_chamada_ant keeps null.
			entidade.setAno(stmt.getShort(5));
			entidade.setPeriodo(stmt.getByte(6));
			entidade.setTurma_ant(stmt.getString(7));
			entidade.setData(stmt.getTimestamp(8));
			entidade.setUsuario(stmt.getString(9));
			entidade.setSubturma1_ant(stmt.getString(10));
			entidade.setSubturma2_ant(stmt.getString(11));
			entidade.setSubturma1_destino(stmt.getString(12));
			entidade.setSubturma2_destino(stmt.getString(13));
			entidade.setNum_chamada_ant(stmt.getObject(14) == null ? null : stmt.getLong(14));
			entidade.setTurma_pref(stmt.getString(15));
			entidade.setUnidade_fisica(stmt.getString(16));
			entidade.setMotivo_transf(stmt.getString(17));
			entidade.setStamp_atualizacao(stmt.getTimestamp(18));
			return erro;
		}catch (SQLException e) {
			if(e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	/**
	 * Runs the optional post-insert procedure with the same 18 slots as the pre-insert call. Only
	 * slot 1 is registered for output, so nothing is copied back and the entity stays as it was.
	 * Returns the error text, or null when the procedure is absent.
	 */
	@Override
	protected String executePoI(Ly_turma_transf entidade){
		if(!existeEP("a_APoI_LY_TURMA_TRANSF")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TURMA_TRANSF(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1,null);
			stmt.setString(2,entidade.getAluno());
			stmt.setString(3,entidade.getDisciplina());
			stmt.setString(4,entidade.getTurma_destino());
			stmt.setBigDecimal(5,entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(6,entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setString(7,entidade.getTurma_ant());
			stmt.setTimestamp(8,entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(9,entidade.getUsuario());
			stmt.setString(10,entidade.getSubturma1_ant());
			stmt.setString(11,entidade.getSubturma2_ant());
			stmt.setString(12,entidade.getSubturma1_destino());
			stmt.setString(13,entidade.getSubturma2_destino());
			stmt.setBigDecimal(14,entidade.getNum_chamada_ant() != null ? new BigDecimal(entidade.getNum_chamada_ant().longValue()) : null);
			stmt.setString(15,entidade.getTurma_pref());
			stmt.setString(16,entidade.getUnidade_fisica());
			stmt.setString(17,entidade.getMotivo_transf());
			stmt.setTimestamp(18,entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR );

			stmt.execute();
			// Slot 1 is the only registered output, so it is the only value read after execution.
			erro = stmt.getString(1);
			return erro;
		}catch (SQLException e) {
			if(e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	/**
	 * Runs the optional pre-update procedure with 35 slots: slot 1 for error text, slots 2 to 18
	 * for the old row and slots 19 to 35 for the new row, both in getDefinicaoColunas order. The
	 * old values come first in the call even though the method takes the new entity first. Only
	 * slot 1 and the new-row slots are registered for output, so the procedure can rewrite
	 * entidadeNova while entidadeVelha stays untouched.
	 */
	@Override
	protected String executePrU(Ly_turma_transf entidadeNova, Ly_turma_transf entidadeVelha){
		if(!existeEP("a_APrU_LY_TURMA_TRANSF")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TURMA_TRANSF(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1,null);
			// These are the old-row values and are sent as inputs only.
			stmt.setString(2,entidadeVelha.getAluno());
			stmt.setString(3,entidadeVelha.getDisciplina());
			stmt.setString(4,entidadeVelha.getTurma_destino());
			stmt.setBigDecimal(5,entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(6,entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
			stmt.setString(7,entidadeVelha.getTurma_ant());
			stmt.setTimestamp(8,entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setString(9,entidadeVelha.getUsuario());
			stmt.setString(10,entidadeVelha.getSubturma1_ant());
			stmt.setString(11,entidadeVelha.getSubturma2_ant());
			stmt.setString(12,entidadeVelha.getSubturma1_destino());
			stmt.setString(13,entidadeVelha.getSubturma2_destino());
			stmt.setBigDecimal(14,entidadeVelha.getNum_chamada_ant() != null ? new BigDecimal(entidadeVelha.getNum_chamada_ant().longValue()) : null);
			stmt.setString(15,entidadeVelha.getTurma_pref());
			stmt.setString(16,entidadeVelha.getUnidade_fisica());
			stmt.setString(17,entidadeVelha.getMotivo_transf());
			stmt.setTimestamp(18,entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			// Each new-row value sits 17 positions after its old counterpart: aluno is at 2 and
			// 19, and stamp_atualizacao is at 18 and 35.
			stmt.setString(19,entidadeNova.getAluno());
			stmt.setString(20,entidadeNova.getDisciplina());
			stmt.setString(21,entidadeNova.getTurma_destino());
			stmt.setBigDecimal(22,entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(23,entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
			stmt.setString(24,entidadeNova.getTurma_ant());
			stmt.setTimestamp(25,entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setString(26,entidadeNova.getUsuario());
			stmt.setString(27,entidadeNova.getSubturma1_ant());
			stmt.setString(28,entidadeNova.getSubturma2_ant());
			stmt.setString(29,entidadeNova.getSubturma1_destino());
			stmt.setString(30,entidadeNova.getSubturma2_destino());
			stmt.setBigDecimal(31,entidadeNova.getNum_chamada_ant() != null ? new BigDecimal(entidadeNova.getNum_chamada_ant().longValue()) : null);
			stmt.setString(32,entidadeNova.getTurma_pref());
			stmt.setString(33,entidadeNova.getUnidade_fisica());
			stmt.setString(34,entidadeNova.getMotivo_transf());
			stmt.setTimestamp(35,entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
			// Slots 2 to 18 are left unregistered, so the old row stays input-only and no old
			// value is read back.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(22, java.sql.Types.NUMERIC );
			stmt.registerOutParameter(23, java.sql.Types.NUMERIC );
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(25, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(30, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(31, java.sql.Types.NUMERIC );
			stmt.registerOutParameter(32, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(33, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(34, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(35, java.sql.Types.TIMESTAMP );

			stmt.execute();
			erro = stmt.getString(1);
			// After execution, each field of entidadeNova is replaced from slots 19 to 35 in
			// column order.
			entidadeNova.setAluno(stmt.getString(19));
			entidadeNova.setDisciplina(stmt.getString(20));
			entidadeNova.setTurma_destino(stmt.getString(21));
			// As in the pre-insert call, a SQL NULL in positions 22 or 23 is read back as 0 into
			// entidadeNova; 31 keeps null.
			entidadeNova.setAno(stmt.getShort(22));
			entidadeNova.setPeriodo(stmt.getByte(23));
			entidadeNova.setTurma_ant(stmt.getString(24));
			entidadeNova.setData(stmt.getTimestamp(25));
			entidadeNova.setUsuario(stmt.getString(26));
			entidadeNova.setSubturma1_ant(stmt.getString(27));
			entidadeNova.setSubturma2_ant(stmt.getString(28));
			entidadeNova.setSubturma1_destino(stmt.getString(29));
			entidadeNova.setSubturma2_destino(stmt.getString(30));
			entidadeNova.setNum_chamada_ant(stmt.getObject(31) == null ? null : stmt.getLong(31));
			entidadeNova.setTurma_pref(stmt.getString(32));
			entidadeNova.setUnidade_fisica(stmt.getString(33));
			entidadeNova.setMotivo_transf(stmt.getString(34));
			entidadeNova.setStamp_atualizacao(stmt.getTimestamp(35));
			return erro;
		}catch (SQLException e) {
			if(e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	/**
	 * Runs the optional post-update procedure with the same 35-slot layout as the pre-update call.
	 * Only slot 1 is read back, so neither entity changes. Returns the error text, or null if the
	 * procedure is absent.
	 */
	@Override
	protected String executePoU(Ly_turma_transf entidadeNova, Ly_turma_transf entidadeVelha){
		if(!existeEP("a_APoU_LY_TURMA_TRANSF")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TURMA_TRANSF(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1,null);
			stmt.setString(2,entidadeVelha.getAluno());
			stmt.setString(3,entidadeVelha.getDisciplina());
			stmt.setString(4,entidadeVelha.getTurma_destino());
			stmt.setBigDecimal(5,entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(6,entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
			stmt.setString(7,entidadeVelha.getTurma_ant());
			stmt.setTimestamp(8,entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setString(9,entidadeVelha.getUsuario());
			stmt.setString(10,entidadeVelha.getSubturma1_ant());
			stmt.setString(11,entidadeVelha.getSubturma2_ant());
			stmt.setString(12,entidadeVelha.getSubturma1_destino());
			stmt.setString(13,entidadeVelha.getSubturma2_destino());
			stmt.setBigDecimal(14,entidadeVelha.getNum_chamada_ant() != null ? new BigDecimal(entidadeVelha.getNum_chamada_ant().longValue()) : null);
			stmt.setString(15,entidadeVelha.getTurma_pref());
			stmt.setString(16,entidadeVelha.getUnidade_fisica());
			stmt.setString(17,entidadeVelha.getMotivo_transf());
			stmt.setTimestamp(18,entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setString(19,entidadeNova.getAluno());
			stmt.setString(20,entidadeNova.getDisciplina());
			stmt.setString(21,entidadeNova.getTurma_destino());
			stmt.setBigDecimal(22,entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(23,entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
			stmt.setString(24,entidadeNova.getTurma_ant());
			stmt.setTimestamp(25,entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setString(26,entidadeNova.getUsuario());
			stmt.setString(27,entidadeNova.getSubturma1_ant());
			stmt.setString(28,entidadeNova.getSubturma2_ant());
			stmt.setString(29,entidadeNova.getSubturma1_destino());
			stmt.setString(30,entidadeNova.getSubturma2_destino());
			stmt.setBigDecimal(31,entidadeNova.getNum_chamada_ant() != null ? new BigDecimal(entidadeNova.getNum_chamada_ant().longValue()) : null);
			stmt.setString(32,entidadeNova.getTurma_pref());
			stmt.setString(33,entidadeNova.getUnidade_fisica());
			stmt.setString(34,entidadeNova.getMotivo_transf());
			stmt.setTimestamp(35,entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR );

			stmt.execute();
			// The new row sent in slots 19 to 35 is not read back, so any change the procedure
			// makes to those values stays in the database call.
			erro = stmt.getString(1);
			return erro;
		}catch (SQLException e) {
			if(e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	/**
	 * Runs the optional pre-delete procedure on the entity about to be removed, with the same 18
	 * in/out slots as the pre-insert call. Its outputs replace every field of the entity. Returns
	 * the error text from slot 1, or null if the procedure does not exist.
	 */
	@Override
	protected String executePrD(Ly_turma_transf entidade){
		if(!existeEP("a_APrD_LY_TURMA_TRANSF")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TURMA_TRANSF(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1,null);
			stmt.setString(2,entidade.getAluno());
			stmt.setString(3,entidade.getDisciplina());
			stmt.setString(4,entidade.getTurma_destino());
			stmt.setBigDecimal(5,entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(6,entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setString(7,entidade.getTurma_ant());
			stmt.setTimestamp(8,entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(9,entidade.getUsuario());
			stmt.setString(10,entidade.getSubturma1_ant());
			stmt.setString(11,entidade.getSubturma2_ant());
			stmt.setString(12,entidade.getSubturma1_destino());
			stmt.setString(13,entidade.getSubturma2_destino());
			stmt.setBigDecimal(14,entidade.getNum_chamada_ant() != null ? new BigDecimal(entidade.getNum_chamada_ant().longValue()) : null);
			stmt.setString(15,entidade.getTurma_pref());
			stmt.setString(16,entidade.getUnidade_fisica());
			stmt.setString(17,entidade.getMotivo_transf());
			stmt.setTimestamp(18,entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC );
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC );
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC );
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(18, java.sql.Types.TIMESTAMP );

			stmt.execute();
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			entidade.setDisciplina(stmt.getString(3));
			entidade.setTurma_destino(stmt.getString(4));
			// As in executePrI, a NULL ano or periodo returned by the procedure lands in the
			// entity as 0, while num_chamada_ant below uses getObject to stay null.
			entidade.setAno(stmt.getShort(5));
			entidade.setPeriodo(stmt.getByte(6));
			entidade.setTurma_ant(stmt.getString(7));
			entidade.setData(stmt.getTimestamp(8));
			entidade.setUsuario(stmt.getString(9));
			entidade.setSubturma1_ant(stmt.getString(10));
			entidade.setSubturma2_ant(stmt.getString(11));
			entidade.setSubturma1_destino(stmt.getString(12));
			entidade.setSubturma2_destino(stmt.getString(13));
			entidade.setNum_chamada_ant(stmt.getObject(14) == null ? null : stmt.getLong(14));
			entidade.setTurma_pref(stmt.getString(15));
			entidade.setUnidade_fisica(stmt.getString(16));
			entidade.setMotivo_transf(stmt.getString(17));
			entidade.setStamp_atualizacao(stmt.getTimestamp(18));
			return erro;
		}catch (SQLException e) {
			if(e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	/**
	 * Runs the optional post-delete procedure with the entity's 18 slots. Only the error text in
	 * slot 1 is read, so the entity is left unchanged.
	 */
	@Override
	protected String executePoD(Ly_turma_transf entidade){
		if(!existeEP("a_APoD_LY_TURMA_TRANSF")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TURMA_TRANSF(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1,null);
			stmt.setString(2,entidade.getAluno());
			stmt.setString(3,entidade.getDisciplina());
			stmt.setString(4,entidade.getTurma_destino());
			stmt.setBigDecimal(5,entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(6,entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setString(7,entidade.getTurma_ant());
			stmt.setTimestamp(8,entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(9,entidade.getUsuario());
			stmt.setString(10,entidade.getSubturma1_ant());
			stmt.setString(11,entidade.getSubturma2_ant());
			stmt.setString(12,entidade.getSubturma1_destino());
			stmt.setString(13,entidade.getSubturma2_destino());
			stmt.setBigDecimal(14,entidade.getNum_chamada_ant() != null ? new BigDecimal(entidade.getNum_chamada_ant().longValue()) : null);
			stmt.setString(15,entidade.getTurma_pref());
			stmt.setString(16,entidade.getUnidade_fisica());
			stmt.setString(17,entidade.getMotivo_transf());
			stmt.setTimestamp(18,entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR );

			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}catch (SQLException e) {
			// As in the other wrappers, only the driver message reaches the
			// TechneApplicationException, whatever the error code.
			if(e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
}
