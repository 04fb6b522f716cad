/*
 * Validates and extends insert, update and remove operations on LY_ASSOCIACAO_TURMA_MESTRE through
 * an abstract ServicoDAO subclass typed to Ly_associacao_turma_mestre. validarCampos checks
 * required fields and sizes, and validarPrimaryKey looks the key up in the repository.
 * validarForeignKey requires parent rows in LY_CURRICULO, LY_CURSO, LY_TURMA, LY_TURNO and
 * LY_UNIDADE_FISICA, and validarReferencias blocks removal while LY_ASSOCIACAO_TURMA_TURMA or
 * LY_ASSOCIACAO_TURMA_DISC still reference the row. Every failure throws LyceumException with text
 * from getErrorMessage, which prefers MensagemLyceum and falls back to built-in Portuguese text.
 * The six execute hooks call a_APr* and a_APo* stored procedures when existeEP finds them and
 * return the procedure's error text; the a_APr* calls for insert, update and delete also write the
 * procedure's output back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_associacao_turma_mestre;

/**
 * Declared abstract, so only a subclass can be instantiated. It fixes the table name, column
 * layout, message texts, validation hooks and stored procedure hooks for
 * Ly_associacao_turma_mestre rows.
 */
public abstract class ServicoAssociacaoTurmaMestreDAOBase extends ServicoDAO<Ly_associacao_turma_mestre>{
	
	/******************************************************************************/

	@SuppressWarnings("unused")
	public String getTabela() {
		
		// Upper-case name with no schema prefix. The procedure names further down add this same
		// text after their a_APrI, a_APoI, a_APrU, a_APoU, a_APrD and a_APoD prefixes.
		return "LY_ASSOCIACAO_TURMA_MESTRE";
	}
	/******************************************************************************/

	@SuppressWarnings("unused")
	public List<DataMap> getDefinicaoColunas() {
		
		// A fresh list is built on every call, so a caller that modifies the result does not
		// affect later calls. Nine descriptors are added, one per column, starting with
		// CHAVE_MESTRE and ending with DISCIP_MESTRE.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
                                DataMap chave_mestre = new DataMap();
                // Each descriptor carries the same three keys: nomeColuna, tipoColuna and
                // tamanhoColuna. The tamanhoColuna values here (10, 4, 2 and 20) are the same
                // limits that validarTamanhoCampos enforces by hand, so a change to one must be
                // mirrored in the other.
                chave_mestre.put("nomeColuna", "CHAVE_MESTRE");
                chave_mestre.put("tipoColuna", "T_NUMERO");
                chave_mestre.put("tamanhoColuna",Integer.valueOf(10));
                listaColunas.add(chave_mestre);
                                DataMap ano = new DataMap();
                ano.put("nomeColuna", "ANO");
                // ANO and PERIODO have their own types, T_ANO and T_SEMESTRE2, rather than
                // T_NUMERO. In the procedure calls they are still passed as NUMERIC values, like
                // CHAVE_MESTRE.
                ano.put("tipoColuna", "T_ANO");
                ano.put("tamanhoColuna",Integer.valueOf(4));
                listaColunas.add(ano);
                                DataMap periodo = new DataMap();
                periodo.put("nomeColuna", "PERIODO");
                periodo.put("tipoColuna", "T_SEMESTRE2");
                periodo.put("tamanhoColuna",Integer.valueOf(2));
                listaColunas.add(periodo);
                                DataMap curso = new DataMap();
                curso.put("nomeColuna", "CURSO");
                // CURSO through DISCIP_MESTRE all share T_CODIGO with width 20. DISCIP_MESTRE is
                // the only one of them that validarNull does not require.
                curso.put("tipoColuna", "T_CODIGO");
                curso.put("tamanhoColuna",Integer.valueOf(20));
                listaColunas.add(curso);
                                DataMap turno = new DataMap();
                turno.put("nomeColuna", "TURNO");
                turno.put("tipoColuna", "T_CODIGO");
                turno.put("tamanhoColuna",Integer.valueOf(20));
                listaColunas.add(turno);
                                DataMap curriculo = new DataMap();
                curriculo.put("nomeColuna", "CURRICULO");
                curriculo.put("tipoColuna", "T_CODIGO");
                curriculo.put("tamanhoColuna",Integer.valueOf(20));
                listaColunas.add(curriculo);
                                DataMap unidade_fis = new DataMap();
                unidade_fis.put("nomeColuna", "UNIDADE_FIS");
                unidade_fis.put("tipoColuna", "T_CODIGO");
                unidade_fis.put("tamanhoColuna",Integer.valueOf(20));
                listaColunas.add(unidade_fis);
                                DataMap turma_mestre = new DataMap();
                turma_mestre.put("nomeColuna", "TURMA_MESTRE");
                turma_mestre.put("tipoColuna", "T_CODIGO");
                turma_mestre.put("tamanhoColuna",Integer.valueOf(20));
                listaColunas.add(turma_mestre);
                                DataMap discip_mestre = new DataMap();
                discip_mestre.put("nomeColuna", "DISCIP_MESTRE");
                discip_mestre.put("tipoColuna", "T_CODIGO");
                discip_mestre.put("tamanhoColuna",Integer.valueOf(20));
                listaColunas.add(discip_mestre);
                
		return listaColunas;
	}
	/******************************************************************************/

	public String getErrorMessage(String chave){
		
    	// Resolves a message key to display text. For each key known to this table, the text from
    	// MensagemLyceum.get is used when it differs from the key. A lookup that returns the key
    	// itself counts as missing, and the built-in Portuguese text is returned instead. For
    	// example, if the catalogue echoes back the ano.nao.informado key, the result is "Campo
    	// ano não informado.". If the lookup returned null, the inequality test would be true and
    	// null would be returned. A null chave throws NullPointerException at this first equals
    	// call.
    	if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.campo.chave_mestre.nao.informado")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Campo chave_mestre não informado.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.tamanho.campo.chave_mestre.nao.permitido")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Tamanho do campo chave_mestre não permitido.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.campo.ano.nao.informado")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Campo ano não informado.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.tamanho.campo.ano.nao.permitido")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Tamanho do campo ano não permitido.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.campo.periodo.nao.informado")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Campo periodo não informado.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.tamanho.campo.periodo.nao.permitido")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Tamanho do campo periodo não permitido.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.campo.curso.nao.informado")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Campo curso não informado.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.tamanho.campo.curso.nao.permitido")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Tamanho do campo curso não permitido.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.campo.turno.nao.informado")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Campo turno não informado.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.tamanho.campo.turno.nao.permitido")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Tamanho do campo turno não permitido.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.campo.curriculo.nao.informado")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Campo curriculo não informado.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.tamanho.campo.curriculo.nao.permitido")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Tamanho do campo curriculo não permitido.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.campo.unidade_fis.nao.informado")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Campo unidade_fis não informado.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.tamanho.campo.unidade_fis.nao.permitido")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Tamanho do campo unidade_fis não permitido.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.campo.turma_mestre.nao.informado")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Campo turma_mestre não informado.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.tamanho.campo.turma_mestre.nao.permitido")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Tamanho do campo turma_mestre não permitido.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.tamanho.campo.discip_mestre.nao.permitido")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Tamanho do campo discip_mestre não permitido.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.associacaoturmamestre.nao.cadastrado")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "AssociacaoTurmaMestre não cadastrado.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.associacaoturmamestre.ja.cadastrado")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "AssociacaoTurmaMestre já cadastrado.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.associacaoturmamestre")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Inserção não permitida: não existe Curriculo associado a AssociacaoTurmaMestre.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.associacaoturmamestre")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Alteração não permitida: não existe Curriculo associado a AssociacaoTurmaMestre.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.associacaoturmamestre")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Inserção não permitida: não existe Curso associado a AssociacaoTurmaMestre.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.associacaoturmamestre")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Alteração não permitida: não existe Curso associado a AssociacaoTurmaMestre.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.associacaoturmamestre")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Inserção não permitida: não existe Turma associado a AssociacaoTurmaMestre.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.associacaoturmamestre")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Alteração não permitida: não existe Turma associado a AssociacaoTurmaMestre.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.insercao.nao.permitida.nao.existe.turno.associado.a.associacaoturmamestre")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Inserção não permitida: não existe Turno associado a AssociacaoTurmaMestre.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.alteracao.nao.permitida.nao.existe.turno.associado.a.associacaoturmamestre")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Alteração não permitida: não existe Turno associado a AssociacaoTurmaMestre.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.associacaoturmamestre")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Inserção não permitida: não existe UnidadeFisica associado a AssociacaoTurmaMestre.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.associacaoturmamestre")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Alteração não permitida: não existe UnidadeFisica associado a AssociacaoTurmaMestre.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.remocao.nao.permitida.existe.associacaoturmamestre.associado.a.associacaoturmaturma")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Remoção não permitida: existe AssociacaoTurmaMestre associado a AssociacaoTurmaTurma.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.alteracao.nao.permitida.existe.associacaoturmamestre.associado.a.associacaoturmaturma")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Alteração não permitida: existe AssociacaoTurmaMestre associado a AssociacaoTurmaTurma.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.remocao.nao.permitida.existe.associacaoturmamestre.associado.a.associacaoturmadisc")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Remoção não permitida: existe AssociacaoTurmaMestre associado a AssociacaoTurmaDisc.";
    }
    	} else if (chave.equals("lyceum.ly_associacao_turma_mestre.cadastro.alteracao.nao.permitida.existe.associacaoturmamestre.associado.a.associacaoturmadisc")){
    		if(!chave.equals(MensagemLyceum.get(chave))){
    			return MensagemLyceum.get(chave);
    		}else{
    			return "Alteração não permitida: existe AssociacaoTurmaMestre associado a AssociacaoTurmaDisc.";
    }
    	} else{
			// Any key not listed above is returned unchanged, including a run-time key whose
			// operation text matches none of the branches. The caller then sees the raw key rather
			// than an exception.
			return chave;
		}

	}
	/******************************************************************************/
	
	@SuppressWarnings("unused")
	protected void validarNull(Ly_associacao_turma_mestre entidade, boolean validaIdentity) {
		/** Propriedades: Not Null  **/
		if (Validacoes.ehNullOuVazio(entidade.getChave_mestre()) && validaIdentity){
			// chave_mestre is demanded only when validaIdentity is true. validarCampos passes
			// false for insertion and true for removal and alteration, so a new row may arrive
			// here without it. The first missing field ends the method with a LyceumException, so
			// only one message is reported per call.
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro.campo.chave_mestre.nao.informado"));
		}
		/** Propriedades: Foreign Key, Not Null  **/
		if (Validacoes.ehNullOuVazio(entidade.getAno())){
			// ano and every later field are checked regardless of the operation. discip_mestre is
			// the one column left out, so it may be null or empty at this point.
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro.campo.ano.nao.informado"));
		}
		/** Propriedades: Foreign Key, Not Null  **/
		if (Validacoes.ehNullOuVazio(entidade.getPeriodo())){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro.campo.periodo.nao.informado"));
		}
		/** Propriedades: Foreign Key, Not Null  **/
		if (Validacoes.ehNullOuVazio(entidade.getCurso())){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro.campo.curso.nao.informado"));
		}
		/** Propriedades: Foreign Key, Not Null  **/
		if (Validacoes.ehNullOuVazio(entidade.getTurno())){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro.campo.turno.nao.informado"));
		}
		/** Propriedades: Foreign Key, Not Null  **/
		if (Validacoes.ehNullOuVazio(entidade.getCurriculo())){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro.campo.curriculo.nao.informado"));
		}
		/** Propriedades: Foreign Key, Not Null  **/
		if (Validacoes.ehNullOuVazio(entidade.getUnidade_fis())){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro.campo.unidade_fis.nao.informado"));
		}
		/** Propriedades: Foreign Key, Not Null  **/
		if (Validacoes.ehNullOuVazio(entidade.getTurma_mestre())){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro.campo.turma_mestre.nao.informado"));
		}
	}
	/******************************************************************************/

	@SuppressWarnings("unused")
	protected void validarTamanhoCampos(Ly_associacao_turma_mestre entidade) {
		/** Propriedades: Not Null  **/
		if (entidade.getChave_mestre() != null && entidade.getChave_mestre().toString().length() > 10){
			// Numeric fields are measured by the length of their toString text, so digits and any
			// minus sign both count. For example, chave_mestre 12345678901 has 11 characters and
			// fails, while 1234567890 passes. Null values skip every size check in this method,
			// leaving absence to validarNull.
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro.tamanho.campo.chave_mestre.nao.permitido"));
		}
		/** Propriedades: Foreign Key, Not Null  **/
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4){
			// ano allows up to 4 characters. 2024 passes and 20245 fails, and a negative value
			// such as -999 also reaches exactly 4 characters and passes.
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		/** Propriedades: Foreign Key, Not Null  **/
		if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2){
			// periodo allows 2 characters. 12 passes and 100 fails; -1 is exactly 2 characters and
			// passes, while -10 has 3 and fails.
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro.tamanho.campo.periodo.nao.permitido"));
		}
		/** Propriedades: Foreign Key, Not Null  **/
		if (entidade.getCurso() != null && entidade.getCurso().length() > 20){
			// Text fields use String.length, which counts UTF-16 code units. A 21-character curso
			// fails, while an empty string passes here and is left to validarNull.
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		/** Propriedades: Foreign Key, Not Null  **/
		if (entidade.getTurno() != null && entidade.getTurno().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro.tamanho.campo.turno.nao.permitido"));
		}
		/** Propriedades: Foreign Key, Not Null  **/
		if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro.tamanho.campo.curriculo.nao.permitido"));
		}
		/** Propriedades: Foreign Key, Not Null  **/
		if (entidade.getUnidade_fis() != null && entidade.getUnidade_fis().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro.tamanho.campo.unidade_fis.nao.permitido"));
		}
		/** Propriedades: Foreign Key, Not Null  **/
		if (entidade.getTurma_mestre() != null && entidade.getTurma_mestre().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro.tamanho.campo.turma_mestre.nao.permitido"));
		}
		// discip_mestre is the optional column, so it is only limited in size and never required.
		if (entidade.getDiscip_mestre() != null && entidade.getDiscip_mestre().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro.tamanho.campo.discip_mestre.nao.permitido"));
		}
	}
	/******************************************************************************/

	@Override
	protected void validarCampos(Ly_associacao_turma_mestre entidadeVelha, Ly_associacao_turma_mestre entidadeNova, OperacaoDAO operacao) {
		// For each entity, null checks run before size checks, so an empty required field is
		// reported as missing rather than as oversized. Operations other than the three handled
		// here leave both entities unchecked.
		if (operacao == OperacaoDAO.INSERCAO){
			// Insertion has only a new entity. Passing false lets chave_mestre be empty at this
			// point.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO){
			// Removal validates only the old entity and requires chave_mestre. The reference
			// checks in validarReferencias look up child rows by that value.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO){
			// The new values are checked before the old ones. If both entities are faulty, the
			// message describes the new one.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	/******************************************************************************/
		
	@Override
	protected void validarPrimaryKey(Ly_associacao_turma_mestre entidadeVelha, Ly_associacao_turma_mestre entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO){
			// Removal fails when the old entity has no primary key or when existePK does not find
			// it. The null test comes first, so existePK is never called with null.
			if ((entidadeVelha.getPK() == null) || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_associacao_turma_mestre.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro.associacaoturmamestre.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO){
			// For alteration, a null key on the new entity skips the lookup entirely. Only a
			// non-null key that existePK does not find raises the message. Insertion is not
			// examined by this method.
			if ((entidadeNova.getPK()!= null) && !getRepositorio().existePK(entidadeNova.getPK(), Ly_associacao_turma_mestre.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro.associacaoturmamestre.nao.cadastrado"));
			}
		}
	}
	/******************************************************************************/

	@SuppressWarnings("unused")
	protected void validarForeignKeyFkLyAssocturmameLyCurr(Ly_associacao_turma_mestre entidadeVelha, Ly_associacao_turma_mestre entidadeNova, OperacaoDAO operacao){
		// Removal returns without any query; only insertion and alteration are checked against
		// LY_CURRICULO.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// A null in any of the three composite columns skips the check, so a partly null
			// reference is never compared against LY_CURRICULO.
			if (entidadeNova.getCurso() == null || entidadeNova.getTurno() == null || entidadeNova.getCurriculo() == null){
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO){
				// When curso, turno and curriculo all equal the old values, the query is skipped
				// and the unchanged reference is accepted without re-reading LY_CURRICULO. A null
				// field in entidadeVelha makes equals false, so the query then runs.
				if (entidadeNova.getCurso().equals(entidadeVelha.getCurso()) && entidadeNova.getTurno().equals(entidadeVelha.getTurno()) && entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo())){
					return;
				}
			}
			// Values are bound by name through the params map rather than concatenated into the
			// SQL. The map keys must therefore match the :curso, :turno and :curriculo
			// placeholders exactly.
			String query;
			query = " SELECT DISTINCT 1 FROM LY_CURRICULO WHERE ";
			query += " LY_CURRICULO.CURSO = :curso ";
			query += " AND ";
			query += " LY_CURRICULO.TURNO = :turno ";
			query += " AND ";
			query += " LY_CURRICULO.CURRICULO = :curriculo ";
			
			Map<String, Object> params =  new HashMap<String, Object>();
			
			params.put("curso", entidadeNova.getCurso());
			params.put("turno", entidadeNova.getTurno());
			params.put("curriculo", entidadeNova.getCurriculo());
			
			// A false result for the SELECT DISTINCT 1 query means that no LY_CURRICULO row
			// matched all three values together.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the lowercased operation text. If the operation prints as
				// ALTERACAO, this gives
				// lyceum.ly_associacao_turma_mestre.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.associacaoturmamestre,
				// which has an entry in getErrorMessage.
				throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.curriculo.associado.a.associacaoturmamestre"));
			}
		}
	}
	/******************************************************************************/

	@SuppressWarnings("unused")
	protected void validarForeignKeyFkLyAssocturmameLyCurso(Ly_associacao_turma_mestre entidadeVelha, Ly_associacao_turma_mestre entidadeNova, OperacaoDAO operacao){
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// This single-column check against LY_CURSO follows the same rules as the curriculo
			// check. A null curso skips it, and on alteration an unchanged curso skips the query.
			if (entidadeNova.getCurso() == null){
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO){
				if (entidadeNova.getCurso().equals(entidadeVelha.getCurso())){
					return;
				}
			}
			String query;
			query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE ";
			query += " LY_CURSO.CURSO = :curso ";
			
			Map<String, Object> params =  new HashMap<String, Object>();
			
			params.put("curso", entidadeNova.getCurso());
			
			// No LY_CURSO row with this code means the insertion or alteration is refused, with a
			// key built the same way as for curriculo.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.curso.associado.a.associacaoturmamestre"));
			}
		}
	}
	/******************************************************************************/

	@SuppressWarnings("unused")
	protected void validarForeignKeyFkLyAssocturmameLyTurmam(Ly_associacao_turma_mestre entidadeVelha, Ly_associacao_turma_mestre entidadeNova, OperacaoDAO operacao){
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// All four parts must be set for the check to run. validarNull does not require
			// discip_mestre, so a row without it is never checked against LY_TURMA.
			if (entidadeNova.getAno() == null || entidadeNova.getDiscip_mestre() == null || entidadeNova.getPeriodo() == null || entidadeNova.getTurma_mestre() == null){
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO){
				if (entidadeNova.getAno().equals(entidadeVelha.getAno()) && entidadeNova.getDiscip_mestre().equals(entidadeVelha.getDiscip_mestre()) && entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo()) && entidadeNova.getTurma_mestre().equals(entidadeVelha.getTurma_mestre())){
					return;
				}
			}
			String query;
			// Column names differ from this table: discip_mestre is compared with
			// LY_TURMA.DISCIPLINA, periodo with LY_TURMA.SEMESTRE, ano with ANO and turma_mestre
			// with TURMA.
			query = " SELECT DISTINCT 1 FROM LY_TURMA WHERE ";
			query += " LY_TURMA.ANO = :ano ";
			query += " AND ";
			query += " LY_TURMA.DISCIPLINA = :discip_mestre ";
			query += " AND ";
			query += " LY_TURMA.SEMESTRE = :periodo ";
			query += " AND ";
			query += " LY_TURMA.TURMA = :turma_mestre ";
			
			Map<String, Object> params =  new HashMap<String, Object>();
			
			params.put("ano", entidadeNova.getAno());
			params.put("discip_mestre", entidadeNova.getDiscip_mestre());
			params.put("periodo", entidadeNova.getPeriodo());
			params.put("turma_mestre", entidadeNova.getTurma_mestre());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key uses the segment turma, not turma_mestre, matching its entry in
				// getErrorMessage.
				throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.turma.associado.a.associacaoturmamestre"));
			}
		}
	}
	/******************************************************************************/

	@SuppressWarnings("unused")
	protected void validarForeignKeyFkLyAssocturmameLyTurno(Ly_associacao_turma_mestre entidadeVelha, Ly_associacao_turma_mestre entidadeNova, OperacaoDAO operacao){
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// turno is checked alone against LY_TURNO, in addition to the composite curriculo
			// check that also uses it.
			if (entidadeNova.getTurno() == null){
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO){
				if (entidadeNova.getTurno().equals(entidadeVelha.getTurno())){
					return;
				}
			}
			String query;
			query = " SELECT DISTINCT 1 FROM LY_TURNO WHERE ";
			query += " LY_TURNO.TURNO = :turno ";
			
			Map<String, Object> params =  new HashMap<String, Object>();
			
			params.put("turno", entidadeNova.getTurno());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// A turno code that is absent from LY_TURNO refuses the operation with the turno
				// key for the current operation text.
				throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.turno.associado.a.associacaoturmamestre"));
			}
		}
	}
	/******************************************************************************/

	@SuppressWarnings("unused")
	protected void validarForeignKeyFkLyAssocturmaoriLyUnifis(Ly_associacao_turma_mestre entidadeVelha, Ly_associacao_turma_mestre entidadeNova, OperacaoDAO operacao){
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// unidade_fis is checked against LY_UNIDADE_FISICA. The message key below spells it
			// unidadefisica, with no underscore, as in getErrorMessage.
			if (entidadeNova.getUnidade_fis() == null){
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO){
				if (entidadeNova.getUnidade_fis().equals(entidadeVelha.getUnidade_fis())){
					return;
				}
			}
			String query;
			query = " SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA WHERE ";
			query += " LY_UNIDADE_FISICA.UNIDADE_FIS = :unidade_fis ";
			
			Map<String, Object> params =  new HashMap<String, Object>();
			
			params.put("unidade_fis", entidadeNova.getUnidade_fis());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.unidadefisica.associado.a.associacaoturmamestre"));
			}
		}
	}
	/******************************************************************************/

	@Override
	protected void validarForeignKey(Ly_associacao_turma_mestre entidadeVelha, Ly_associacao_turma_mestre entidadeNova, OperacaoDAO operacao) {
		// The five parent checks run in this fixed order and stop at the first LyceumException.
		// When several of them would fail, the earliest one here decides the message; for example,
		// a curriculo failure hides a later curso or turno failure.
		validarForeignKeyFkLyAssocturmameLyCurr(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAssocturmameLyCurso(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAssocturmameLyTurmam(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAssocturmameLyTurno(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAssocturmaoriLyUnifis(entidadeVelha, entidadeNova, operacao);
	}
	/******************************************************************************/

	@SuppressWarnings("unused")
	protected void validarReferenceFkLyAssocturmaLyAssturme(Ly_associacao_turma_mestre entidadeVelha, Ly_associacao_turma_mestre entidadeNova, OperacaoDAO operacao){
		// Acts only on removal; insertion and alteration return without a query.
		if (operacao == OperacaoDAO.REMOCAO){
			String query;
			query = " SELECT DISTINCT 1 FROM LY_ASSOCIACAO_TURMA_TURMA WHERE ";
			query += " LY_ASSOCIACAO_TURMA_TURMA.CHAVE_MESTRE = :chave_mestre ";
			
			Map<String, Object> params =  new HashMap<String, Object>();
			
			// The old entity's chave_mestre is the lookup value. Under SQL comparison rules, a
			// null value matches no row, so in that case the check passes.
			params.put("chave_mestre", entidadeVelha.getChave_mestre());
			
			// The test is the reverse of the foreign key methods: finding any child row blocks the
			// removal.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.associacaoturmamestre.associado.a.associacaoturmaturma"));
			}
		}
	}
	/******************************************************************************/

	@SuppressWarnings("unused")
	protected void validarReferenceFkLyAssocturLyAsturdisme(Ly_associacao_turma_mestre entidadeVelha, Ly_associacao_turma_mestre entidadeNova, OperacaoDAO operacao){
		if (operacao == OperacaoDAO.REMOCAO){
			String query;
			query = " SELECT DISTINCT 1 FROM LY_ASSOCIACAO_TURMA_DISC WHERE ";
			query += " LY_ASSOCIACAO_TURMA_DISC.CHAVE_MESTRE = :chave_mestre ";
			
			Map<String, Object> params =  new HashMap<String, Object>();
			
			params.put("chave_mestre", entidadeVelha.getChave_mestre());
			
			// The same rule applies to LY_ASSOCIACAO_TURMA_DISC: a single referencing row is
			// enough to refuse the removal.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_mestre.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.associacaoturmamestre.associado.a.associacaoturmadisc"));
			}
		}
	}
	/******************************************************************************/

	@Override
	protected void validarReferencias(Ly_associacao_turma_mestre entidadeVelha, Ly_associacao_turma_mestre entidadeNova, OperacaoDAO operacao){
		// The LY_ASSOCIACAO_TURMA_TURMA check runs first. When both child tables hold rows, the
		// message names AssociacaoTurmaTurma.
		validarReferenceFkLyAssocturmaLyAssturme(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAssocturLyAsturdisme(entidadeVelha, entidadeNova, operacao);
	}
	/******************************************************************************/

	@SuppressWarnings("unused")
	@Override
	protected String executePrI(Ly_associacao_turma_mestre entidade) {

		// When existeEP reports the procedure as absent, null is returned before any connection or
		// statement is touched. A procedure that leaves parameter 1 NULL also yields null, so the
		// return value cannot tell the two cases apart.
		if (!existeEP("a_APrI_LY_ASSOCIACAO_TURMA_MESTRE"))
			return null;
		
		// Only the CallableStatement is closed by the try-with-resources block. The connection
		// from getRepositorio is not closed by this method.
		java.sql.Connection conn = getRepositorio().getConnection();		
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ASSOCIACAO_TURMA_MESTRE(?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 is sent as NULL and read back as the error text. Parameters 2 to 10
			// follow the column order of getDefinicaoColunas and are both input and output, so the
			// procedure can change every field of the entity before it is inserted.
			// Parâmetros de entrada
			stmt.setString(1, null);
			// The three numeric fields are converted to BigDecimal to match their NUMERIC
			// registration below. A null field is sent as SQL NULL.
			stmt.setBigDecimal(2,(entidade.getChave_mestre() != null) ? new BigDecimal(entidade.getChave_mestre()) : null);
			stmt.setBigDecimal(3,(entidade.getAno() != null) ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4,(entidade.getPeriodo() != null) ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(5, entidade.getCurso());
			stmt.setString(6, entidade.getTurno());
			stmt.setString(7, entidade.getCurriculo());
			stmt.setString(8, entidade.getUnidade_fis());
			stmt.setString(9, entidade.getTurma_mestre());
			stmt.setString(10, entidade.getDiscip_mestre());

			// The output types match the input bindings: VARCHAR for the error text and the six
			// strings, and NUMERIC for the three BigDecimal values.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);

			stmt.execute();

			// The error text is read first, but the entity is updated whether or not erro is null.
			// The caller therefore receives the rewritten entity together with any error.
			erro = stmt.getString(1);
			// getLong, getShort and getByte turn an SQL NULL into 0. If the procedure leaves
			// chave_mestre NULL, the entity ends up with 0 rather than null, and the same holds
			// for ano and periodo.
			entidade.setChave_mestre(stmt.getLong(2));
			entidade.setAno(stmt.getShort(3));
			// periodo is read with getByte and ano with getShort, which are narrower types than
			// the NUMERIC registered for them.
			entidade.setPeriodo(stmt.getByte(4));
			entidade.setCurso(stmt.getString(5));
			entidade.setTurno(stmt.getString(6));
			entidade.setCurriculo(stmt.getString(7));
			entidade.setUnidade_fis(stmt.getString(8));
			entidade.setTurma_mestre(stmt.getString(9));
			entidade.setDiscip_mestre(stmt.getString(10));

			// erro is returned exactly as the procedure set it. This method does not throw on a
			// non-null text, so acting on it is left to the caller.
			return erro;

        } catch (java.sql.SQLException e) {
			// Every SQLException, whatever its error code, is rethrown as
			// TechneApplicationException carrying only the message text. The error code and the
			// original exception are not passed on.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
    }
	/******************************************************************************/

	@SuppressWarnings("unused")
	@Override
	protected String executePoI(Ly_associacao_turma_mestre entidade) {

		// Same existence test and null return as executePrI, here for a_APoI.
		if (!existeEP("a_APoI_LY_ASSOCIACAO_TURMA_MESTRE"))
			return null;

		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ASSOCIACAO_TURMA_MESTRE(?,?,?,?,?,?,?,?,?,?)}")) {
			// Only parameter 1 is registered as output. This procedure can report an error through
			// it but cannot change the entity.
			// Parâmetros de entrada
			stmt.setString(1, null);
			stmt.setBigDecimal(2,(entidade.getChave_mestre() != null) ? new BigDecimal(entidade.getChave_mestre()) : null);
			stmt.setBigDecimal(3,(entidade.getAno() != null) ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4,(entidade.getPeriodo() != null) ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(5, entidade.getCurso());
			stmt.setString(6, entidade.getTurno());
			stmt.setString(7, entidade.getCurriculo());
			stmt.setString(8, entidade.getUnidade_fis());
			stmt.setString(9, entidade.getTurma_mestre());
			stmt.setString(10, entidade.getDiscip_mestre());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);


			stmt.execute();

			erro = stmt.getString(1);


			// Returns the text the procedure placed in parameter 1, or null if the procedure left
			// it NULL.
			return erro;

        } catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		
    }
	/******************************************************************************/

	@SuppressWarnings("unused")
	@Override
	protected String executePrU(Ly_associacao_turma_mestre entidadeNova, Ly_associacao_turma_mestre entidadeVelha) {

		// Returns null without any call when existeEP does not find a_APrU. The Java parameters
		// are ordered new then old, while the procedure receives the old values first.
		if (!existeEP("a_APrU_LY_ASSOCIACAO_TURMA_MESTRE"))
			return null;

		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ASSOCIACAO_TURMA_MESTRE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameters 2 to 10 carry the old row as input only. Parameters 11 to 19 carry the
			// new row and are also registered as output, so the procedure may rewrite the new
			// values before the update. The old values are never read back.
			// Parâmetros de entrada
			stmt.setString(1, null);
			stmt.setBigDecimal(2,(entidadeVelha.getChave_mestre() != null) ? new BigDecimal(entidadeVelha.getChave_mestre()) : null);
			stmt.setBigDecimal(3,(entidadeVelha.getAno() != null) ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(4,(entidadeVelha.getPeriodo() != null) ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
			stmt.setString(5, entidadeVelha.getCurso());
			stmt.setString(6, entidadeVelha.getTurno());
			stmt.setString(7, entidadeVelha.getCurriculo());
			stmt.setString(8, entidadeVelha.getUnidade_fis());
			stmt.setString(9, entidadeVelha.getTurma_mestre());
			stmt.setString(10, entidadeVelha.getDiscip_mestre());
			stmt.setBigDecimal(11,(entidadeNova.getChave_mestre() != null) ? new BigDecimal(entidadeNova.getChave_mestre()) : null);
			stmt.setBigDecimal(12,(entidadeNova.getAno() != null) ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(13,(entidadeNova.getPeriodo() != null) ? new BigDecimal(entidadeNova.getPeriodo()) : null);
			stmt.setString(14, entidadeNova.getCurso());
			stmt.setString(15, entidadeNova.getTurno());
			stmt.setString(16, entidadeNova.getCurriculo());
			stmt.setString(17, entidadeNova.getUnidade_fis());
			stmt.setString(18, entidadeNova.getTurma_mestre());
			stmt.setString(19, entidadeNova.getDiscip_mestre());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			// The output values overwrite entidadeNova in place. As in executePrI, a NULL
			// chave_mestre, ano or periodo becomes 0.
			entidadeNova.setChave_mestre(stmt.getLong(11));
			entidadeNova.setAno(stmt.getShort(12));
			entidadeNova.setPeriodo(stmt.getByte(13));
			entidadeNova.setCurso(stmt.getString(14));
			entidadeNova.setTurno(stmt.getString(15));
			entidadeNova.setCurriculo(stmt.getString(16));
			entidadeNova.setUnidade_fis(stmt.getString(17));
			entidadeNova.setTurma_mestre(stmt.getString(18));
			entidadeNova.setDiscip_mestre(stmt.getString(19));

			return erro;

        } catch (java.sql.SQLException e) {
			// Failures are wrapped the same way as in executePrI.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
        }

    }
	/******************************************************************************/

	@SuppressWarnings("unused")	
	@Override
	protected String executePoU(Ly_associacao_turma_mestre entidadeNova, Ly_associacao_turma_mestre entidadeVelha) {

		// Returns null when existeEP does not find a_APoU. The values bound are whatever the
		// entities hold at call time, so if executePrU ran earlier on the same entidadeNova
		// object, this procedure sees the rewritten values.
		if (!existeEP("a_APoU_LY_ASSOCIACAO_TURMA_MESTRE"))
			return null;

		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ASSOCIACAO_TURMA_MESTRE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Old values in 2 to 10 and new values in 11 to 19 are input only. Only the error text
			// in parameter 1 is read back, and the entity is left as it was.
			// Parâmetros de entrada
			stmt.setString(1, null);
			stmt.setBigDecimal(2,(entidadeVelha.getChave_mestre() != null) ? new BigDecimal(entidadeVelha.getChave_mestre()) : null);
			stmt.setBigDecimal(3,(entidadeVelha.getAno() != null) ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(4,(entidadeVelha.getPeriodo() != null) ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
			stmt.setString(5, entidadeVelha.getCurso());
			stmt.setString(6, entidadeVelha.getTurno());
			stmt.setString(7, entidadeVelha.getCurriculo());
			stmt.setString(8, entidadeVelha.getUnidade_fis());
			stmt.setString(9, entidadeVelha.getTurma_mestre());
			stmt.setString(10, entidadeVelha.getDiscip_mestre());
			stmt.setBigDecimal(11,(entidadeNova.getChave_mestre() != null) ? new BigDecimal(entidadeNova.getChave_mestre()) : null);
			stmt.setBigDecimal(12,(entidadeNova.getAno() != null) ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(13,(entidadeNova.getPeriodo() != null) ? new BigDecimal(entidadeNova.getPeriodo()) : null);
			stmt.setString(14, entidadeNova.getCurso());
			stmt.setString(15, entidadeNova.getTurno());
			stmt.setString(16, entidadeNova.getCurriculo());
			stmt.setString(17, entidadeNova.getUnidade_fis());
			stmt.setString(18, entidadeNova.getTurma_mestre());
			stmt.setString(19, entidadeNova.getDiscip_mestre());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);


			stmt.execute();

			erro = stmt.getString(1);


			return erro;

        } catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		
    }
	/******************************************************************************/

	@SuppressWarnings("unused")
	@Override
	protected String executePrD(Ly_associacao_turma_mestre entidade) {

		// Returns null without any call when existeEP does not find a_APrD.
		if (!existeEP("a_APrD_LY_ASSOCIACAO_TURMA_MESTRE"))
			return null;

		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ASSOCIACAO_TURMA_MESTRE(?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameters 2 to 10 are both input and output, as in executePrI, so the procedure can
			// rewrite the entity before it is removed.
			// Parâmetros de entrada
			stmt.setString(1, null);
			stmt.setBigDecimal(2,(entidade.getChave_mestre() != null) ? new BigDecimal(entidade.getChave_mestre()) : null);
			stmt.setBigDecimal(3,(entidade.getAno() != null) ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4,(entidade.getPeriodo() != null) ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(5, entidade.getCurso());
			stmt.setString(6, entidade.getTurno());
			stmt.setString(7, entidade.getCurriculo());
			stmt.setString(8, entidade.getUnidade_fis());
			stmt.setString(9, entidade.getTurma_mestre());
			stmt.setString(10, entidade.getDiscip_mestre());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);

			stmt.execute();

			// As in executePrI, the entity is rewritten even when erro is non-null.
			erro = stmt.getString(1);
			// The entity being removed is overwritten from the outputs, and a NULL chave_mestre,
			// ano or periodo becomes 0, as in executePrI.
			entidade.setChave_mestre(stmt.getLong(2));
			entidade.setAno(stmt.getShort(3));
			entidade.setPeriodo(stmt.getByte(4));
			entidade.setCurso(stmt.getString(5));
			entidade.setTurno(stmt.getString(6));
			entidade.setCurriculo(stmt.getString(7));
			entidade.setUnidade_fis(stmt.getString(8));
			entidade.setTurma_mestre(stmt.getString(9));
			entidade.setDiscip_mestre(stmt.getString(10));

			return erro;

        } catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		
    }
	/******************************************************************************/

	@SuppressWarnings("unused")
	@Override
	protected String executePoD(Ly_associacao_turma_mestre entidade) {

		// Returns null when existeEP does not find a_APoD. Otherwise it binds the same ten values
		// as executePrD and returns parameter 1.
		if (!existeEP("a_APoD_LY_ASSOCIACAO_TURMA_MESTRE"))
			return null;

		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ASSOCIACAO_TURMA_MESTRE(?,?,?,?,?,?,?,?,?,?)}")) {
			// Only parameter 1 is read back, so the entity is not touched by this call.
			// Parâmetros de entrada
			stmt.setString(1, null);
			stmt.setBigDecimal(2,(entidade.getChave_mestre() != null) ? new BigDecimal(entidade.getChave_mestre()) : null);
			stmt.setBigDecimal(3,(entidade.getAno() != null) ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4,(entidade.getPeriodo() != null) ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(5, entidade.getCurso());
			stmt.setString(6, entidade.getTurno());
			stmt.setString(7, entidade.getCurriculo());
			stmt.setString(8, entidade.getUnidade_fis());
			stmt.setString(9, entidade.getTurma_mestre());
			stmt.setString(10, entidade.getDiscip_mestre());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;

        } catch (java.sql.SQLException e) {
			// Wrapped the same way as the other procedure calls: only the message survives.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		
    }
	/******************************************************************************/
}
